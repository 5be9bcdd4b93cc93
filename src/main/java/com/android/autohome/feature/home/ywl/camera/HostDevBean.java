/*
 * Extends the base camera record with host settings: type, platform, arming, sort order, image,
 * lighting, storage, firmware and sharing fields. All of these are public except one selection
 * flag. The three constructors differ in whether they also set dev_type, id and the share flag.
 */
package com.android.autohome.feature.home.ywl.camera;

//主机参数
public class HostDevBean extends CameraData {
    public String dev_type;			//设备类型
    public String platform;			//平台
    /**
     * Starts at -1 rather than 0, so a record whose guard was never assigned reads -1.
     */
    public int guard = -1;          //布防
    public int flg_position;        //排序
    public int flg_show_menu = 0;   //菜单
    public int quality = 0;			//质量
    public int ledmode = 0;			    //灯光
    public int light1 = 0;
    public int light2 = 0;
    public int light3 = 0;
    public int light4 = 0;
    public int phonestroetime = 0;	//手机保存
    public int devstoretime = 0;		//远程下载
    public int bps = 0;				//码率
    public int fps = 0;				//帧率
    public int h = 0;                  //色度
    public int s = 0;                  //饱和度
    public int b = 0;                  //亮度
    public int c = 0;                  //对比度
    public int envmode = 0;			 	//环境模式
    public int led_temp = 0;			 //led灯 色温
    public int power = 0;
    public int signal = 0;  			//信号强度
    public String filename;         //固件版本号
    public String path;             //固件下载路径
    public boolean iswrongpwd = false;
    public int shareDeviceId = 0;
    public boolean isShareDevice;

    /**
     * The only private field here, read through isCheck() and written through setIsCheck().
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * This pair and setPlatform/getPlatform both use the same platform field, so either pair gives
     * the same result.
     */
    public void setPlatForm(String _PlatForm) {
        platform = _PlatForm;
    }

    public String getPlatForm() {
        return platform;
    }

    public HostDevBean(String did, String pw, String name, String dev_type) {
        super(did, pw, name);
        this.dev_type = dev_type;
    }

    /**
     * Leaves dev_type null and isShareDevice false.
     */
    public HostDevBean(String did, String pw, String name) {
        super(did, pw, name);
    }

    /**
     * Prints only guard, dev_type, flg_position and online, so did and pw never appear in logs
     * built from it.
     */
    @Override
    public String toString() {
        return "HostDevBean{" +
                "guard=" + guard +
                ", dev_type='" + dev_type + '\'' +
                ", flg_position=" + flg_position +
                ", online=" + online +
                '}';
    }

    public int getFlg_position() {
        return flg_position;
    }

    public void setFlg_position(int flg_position) {
        this.flg_position = flg_position;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The only constructor that assigns the inherited id; the other two leave it 0.
     */
    public HostDevBean(int id, String did, String pw, String name, String dev_type, boolean isShareDevice) {
        super(did, pw, name);
        this.id = id;
        this.dev_type = dev_type;
        this.isShareDevice = isShareDevice;
    }
}
