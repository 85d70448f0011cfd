// Stand-in for the Expo module package ErrorRecoveryPackage; Expo modules need JavaScript to run.
package expo.modules.errorrecovery;

public class ErrorRecoveryPackage implements org.unimodules.core.interfaces.Package {
}
