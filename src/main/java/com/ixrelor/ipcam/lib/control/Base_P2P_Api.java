/*
 * Manages one camera's P2P session and hands its video frames to a listener. baseConnect starts a
 * thread that retries IpCamManager.connect every 2.5 s until the status is 2, then calls
 * IpCamManager.sessionCheck on each pass; each status change goes to the Handler. startReadVideo
 * starts a second thread that drains frameQueue into processFrame, which sets up the listener once
 * per stream size and then forwards frames. The two loops share connectStatus, readingVideo and
 * the output size. Call setFrameChangeInterface before reading video, since frames that arrive
 * with no listener are dropped.
 */
package com.ixrelor.ipcam.lib.control;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.p2p.pppp_api.PPCS_APIs;

import java.util.concurrent.ArrayBlockingQueue;

/**
 *
 *   P2P通信基类
 *
 * 功能：  P2P连接摄像机
 * 		 应用程序层调用此类封装好的接口连接监视摄像机
 *
 * 描述：  P2P通信
 *
 */
public class Base_P2P_Api {
	
	/**
	 * The handler must not be null: because lastStatus starts at -1, the first pass of the connect
	 * loop always sends a message through it.
	 */
	public Base_P2P_Api(String did,Handler handler) {
		this.base_did = did;
		this.handler = handler;
	}
	

	
	public String base_did = "";
	public String pw = "";
	public int model = 1;
	public boolean isnormalnet = true;
	public Context mContext;
	protected Handler handler = null;
	/**
	 * Counts the passes of the connect loop that take the sessionCheck branch; it is never reset.
	 */
	protected int sessionCount = 0;
	//上次状态
	protected int lastStatus = -1;
	/**连接状态 0 断开; 1 连接中 ；2 连接成功  ;3:主动断开连接 **/
	protected int connectStatus = 1;
	
	/** 发送命令队列**/
	protected ArrayBlockingQueue<CMD_Head> cmdQueue =  new ArrayBlockingQueue<CMD_Head>(20);


	
	protected Thread writerThread = null;
	protected Thread readerThread = null;
	protected Thread spareThread3 = null;
	
	/** 视频读取队列**/
	protected ArrayBlockingQueue<FrameBuffer> frameQueue =  new ArrayBlockingQueue<FrameBuffer>(40);
	public int base_FrameWidth = 0;
	public int base_FrameHeight = 0;
	public int frameBufferSize = 256*1024;

	public boolean base_InitAudio = false;
	public int fps = 10;
	public AudioTrack base_AudioTrack = null;
	public int decodeWayFlg = 0;
	
	/**
	 * Volatile because disConnect and stopCheckSession write it from the caller's thread while the
	 * connect loop reads it.
	 */
	private volatile boolean connectEnabled = true;
	/**
	 * The frame loop runs only while this field points at its own thread, so setting it to null
	 * ends that loop.
	 */
	private volatile Thread frameThread = null;
	private volatile Thread connectThread = null;

	/**
	 *  实时视频是否已获取I帧
	 * **/
	public boolean isIFrame_RealLive = false;
	
	public int videoWidth = 1080;
	public int videoHeight = 1920;
	
	public boolean isreturnaudio = false;
	public int retunetype = 0;
	
	
	
	/**设置监听*/
	public void setFrameChangeInterface(FrameChangeListener frameChange)
	{
		frameChangeListener = frameChange;
	}
	
	/** 发送命令*/
	public boolean sendCmd(CMD_Head cmd){
		if (cmdQueue != null) {
			// The queue holds 20 commands; offer() returns false when it is full.
			return cmdQueue.offer(cmd);
		}
		return false;
	}
	
	/** 获取连接状态*/
	public int getConnectStatus(){
		return this.connectStatus;
	}
	
	
	public int baseConnect(){

		// Only one connect thread runs at a time. If the current thread is still alive, no new
		// thread starts and connectEnabled stays as it is.
		if (connectThread == null ||  !connectThread.isAlive()) {
			connectEnabled = true;
			connectThread = new Thread(){
				@Override
				public void run() {
					// Clearing or replacing connectThread also ends this loop, but only after the
					// current call and sleep return.
					while (connectEnabled && connectThread == this) {				

						try {						

							//连接中									
							int status = 0;
							// Every result overwrites connectStatus, so a sessionCheck that
							// returns anything but 2 sends the next pass back into connect.
							if (connectStatus != 2)
							{
								connectStatus = 1;
								reportStatus();
								
								// This call runs on the loop thread, so the 2.5 s wait starts only
								// after it returns.
								status = IpCamManager.connect(Base_P2P_Api.this);								
								connectStatus = status;
								reportStatus();
							}								
							else
							{									
								 sessionCount++;
								status = IpCamManager.sessionCheck(Base_P2P_Api.this);								
								 connectStatus = status;
								 reportStatus();									
								Log.i("aaaa", "sessionCheck end = "+base_did);
								 
							}	
							
							// An interrupt only cuts this wait short; the loop then checks
							// connectEnabled again.
							Thread.sleep(2500);		
							Log.i("aaaa", "wait next connect = "+base_did);
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			connectThread.start();
		}
		return 0;
	}
	
;
	
	public int connect(String did, int _connectMode) {
		return 0;
	}
	
	public int sessionCheck(){
		return 0;
	}
	
	/** 视频数据解锁*/
	public synchronized  void unLockFrame(FrameBuffer frame){

	}
	
	/** 断开连接*/
	public void disConnect(){
		connectEnabled = false;	
		connectThread = null;
		// Set directly instead of through reportStatus, so the handler gets no message for this
		// change and lastStatus keeps its old value.
		connectStatus = 0;		
	}
	
	
		
	/** 状态回调*/
	private void reportStatus(){

		// Only changes are sent: if sessionCheck returns 2 on several passes in a row, one message
		// goes out.
		if (lastStatus !=connectStatus) {	
			lastStatus = connectStatus;
			P2p_Action_Response response = new P2p_Action_Response(
					1, this.base_did,
					connectStatus, 0,false, null, null);
			Message msg  = new Message();
			msg.what = response.action_Type;
			msg.obj  = response;		
			this.handler.sendMessage(msg);
		}

	}
	
	// 帧变化回调
	private FrameChangeListener frameChangeListener;
	
	// 获取分辨率缓存
	private int outWidth = 0;
	private int outHeight = 0;
	private int actionType;
	private boolean apiDecodeType = false;
	
	/**
	 * 
	* @Title: processFrame 
	* @Description: 分发视频帧数据
	* @param frame    参数
	 */
	private void processFrame(FrameBuffer frame) {

		if (frame == null) {
			return;
		}
		actionType = frame.head.actionType;
		// Only these four types go through the video path; a frame of any other type is released
		// at once.
		if (actionType == 78
				|| actionType == 3
				|| actionType == 5
				|| actionType == 4) {

			if (decodeWayFlg == 1 || decodeWayFlg == 2 ) {
			
				// 如果是视频
				if (outWidth == 0 || outHeight == 0) {
					// 获取分辨率
					if (apiDecodeType) {
						outWidth = 960;
						outHeight = 960;
					} else {					
						// Example: with the defaults and apiDecodeType false, the listener is set
						// up at 1080x1920.
						outWidth = videoWidth;
						outHeight = videoHeight;
					}

					if (frameChangeListener != null) {
						Log.i("aaaa", "out_width:" + outWidth + "--out_height:" + outHeight);
						// 通知分辨率变化 然后 初始化
						boolean is_init_ok = frameChangeListener.onFrameChange(Base_P2P_Api.this, outWidth, outHeight,
								actionType == 5,
								actionType == 4);
						// On success this first frame is sent here, and the return skips the
						// second send below. On failure the size goes back to 0, so the next frame
						// tries the setup again and this frame is dropped.
						if (is_init_ok) {
							frameChangeListener.sendRawBuf(this, frame);
							unLockFrame(frame);
							return;
						} else {
							outWidth = 0;
							outHeight = 0;
							unLockFrame(frame);
						}
					} else {
						unLockFrame(frame);
					}
				}
				// After a failed setup the size is 0 here, so this block is skipped.
				if (outWidth > 0 && outHeight > 0) {
					// 发送视频数据
					if (frameChangeListener != null) {
						frameChangeListener.sendRawBuf(this, frame);
						unLockFrame(frame);
					}
				}
			}
		} else {
			unLockFrame(frame);
		}
	}
	
	
	
	/**
	 * Unlike disConnect, this also stops the frame loop and sets status 3.
	 */
	public void stopCheckSession(){
		connectEnabled = false;	
		connectThread = null;		
		frameThread = null;
		connectStatus = 3;		
	}
	
	/**
	 * 
	* @Title: startFrameReader 
	* @Description: 视频播放模块
	*启动视频播放线程，将视频帧放入解码
	 */
	protected void startFrameReader() {

		// A live frame thread is reused, so calling startReadVideo(true) again does not add a
		// second reader.
		if (frameThread == null ||  !frameThread.isAlive()){
			frameThread = new Thread(new Runnable() {

				@Override
				public void run() {
					while (frameThread == Thread.currentThread()) {
						// While reading is off, queued frames are dropped every 50 ms, so stale
						// video is not played when reading resumes. The loop ends once
						// stopCheckSession() clears frameThread.
						if (!readingVideo) {
							if (frameQueue.size() > 0){
								frameQueue.clear();
								Log.i("aaaa", "停止播放:清除队列:"+frameQueue.remainingCapacity());
							}
							try {
								 Thread.sleep(50);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}else {
							// poll does not block; when the queue is empty the loop waits 50 ms
							// and then checks readingVideo again.
							FrameBuffer frame = frameQueue.poll();					
							if (frame != null) {
								processFrame(frame);
							}else {								
								try {
									Thread.sleep(50);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						
					}
				}
			});
			frameThread.start();
		}
	};
	
	/**
	 * 
	* @Title: startReadVideo 
	* @Description: 视频播放
	* @param enable	是否播放视频
	* @param h	未使用
	* @param channel	未使用
	* @param model	未使用
	 */
	public void startReadVideo(boolean enable, final Handler h,
			 final byte channel,  final byte model) {
		
		 // The frame thread reads this flag, so turning it off makes that loop drop queued frames.
		 this.readingVideo = enable;
		if (!enable) {
			// 分辨率重置
			outWidth = 0;
			outHeight = 0;			

		} else {
			if (this.frameChangeListener != null)
			{
				frameChangeListener.refreshDid(base_did);
			}
			startFrameReader();
		}	
		
	}
	
	
	/**
	 * Uses the same steps as startReadVideo; type_index does not change what it does.
	 */
	public void startReadPlaybackVideo(boolean enable, final int type_index) {

		this.readingVideo = enable;
		if (!enable) {
			// 分辨率重置
			outWidth = 0;
			outHeight = 0;			

		} else {
			if (frameChangeListener != null) {
				frameChangeListener.refreshDid(base_did);
			}
			startFrameReader();
		}	
		
	}
	
	private volatile boolean readingVideo = false;
	
	
	/** 设置解码方式 * */
	public void setDecodeWay(int decode) {
		decodeWayFlg = decode;
	}
	
	/** 获取解码方式 * */
	public int getDecodeWay() {
		return decodeWayFlg;
	}

	/** 重新获取I帧，重置分辨率 * */
	public void reGetIFrame() {
		isIFrame_RealLive = false;
		// Setting the size to 0 makes the next video frame call onFrameChange again.
		outWidth = 0;
		outHeight = 0;
	}
	

	 //退出P2P
	 public static void conncetBreak() {
		 // Static, so it calls PPCS_APIs without using any instance's did or status.
		 int state = PPCS_APIs.PPCS_Connect_Break();	
		 Log.i("aaaa", "conncetBreak:" + state);
		
	 }
	 
	 // 释放p2p初始化
	 public static void deinitP2P() {
		 Log.i("aaaa", "deinitP2P start");
		 int state = PPCS_APIs.PPCS_DeInitialize();
		 Log.i("aaaa", "PPCS_DeInitialize:" + state);
	 }
	 
	 /**
	  * The new size is used only the next time the output size is 0 and apiDecodeType is false.
	  */
	 public void setVideoWidthAndHeight(int width,int height){
		 
		 videoWidth = width;
		 videoHeight = height;
		 
	 };
	 
	 
	 public void setdecodeaudiodata(boolean isgetdata,int _type){
		 
		 isreturnaudio = isgetdata;
		 retunetype  = _type;
		 
	 };
	 
	 
	 public void setContext(Context context){
		 mContext = context;		 
		
	 }
	 
	 
	 //API调取时 软件解码 
	public void set_api_decode_type(boolean api_decode){
		// When true, the next setup uses 960x960 instead of videoWidth and videoHeight.
		apiDecodeType = api_decode;
	}
}
