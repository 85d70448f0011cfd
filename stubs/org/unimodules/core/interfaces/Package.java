// Stand-in for Expo unimodules' Package.
package org.unimodules.core.interfaces;

public interface Package {
}
