/*
 * Empty class with no fields or methods.
 */
package com.cydenex.ocen.bdi.persistence;

public class CenbdmPuntoAdquisicion {
}
