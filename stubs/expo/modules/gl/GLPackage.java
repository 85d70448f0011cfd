// Stand-in for the Expo module package GLPackage; Expo modules need JavaScript to run.
package expo.modules.gl;

public class GLPackage implements org.unimodules.core.interfaces.Package {
}
