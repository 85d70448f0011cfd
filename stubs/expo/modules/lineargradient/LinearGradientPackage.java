// Stand-in for the Expo module package LinearGradientPackage; Expo modules need JavaScript to run.
package expo.modules.lineargradient;

public class LinearGradientPackage implements org.unimodules.core.interfaces.Package {
}
