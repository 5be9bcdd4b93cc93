// Stand-in for the vendor core library's configuration object that SdkContext keeps.
package app.core.main.configlib;

public class Config {
}
