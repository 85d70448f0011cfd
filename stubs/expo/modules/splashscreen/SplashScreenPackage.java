// Stand-in for the Expo module package SplashScreenPackage; Expo modules need JavaScript to run.
package expo.modules.splashscreen;

public class SplashScreenPackage implements org.unimodules.core.interfaces.Package {
}
