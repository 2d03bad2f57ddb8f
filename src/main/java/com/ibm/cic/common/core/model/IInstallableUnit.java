/*
 * Memberless interface; a value of this type is passed to the parsers' initialize.
 */
package com.ibm.cic.common.core.model;

public interface IInstallableUnit {
}
