package com.cydenex.ocen.operacion.persistence;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Singleton cache with one CenOpeCodUsuData per module and identifier key; the database is read
 * only on the first request for a key, and later values advance in memory.
 */
public class CenOpeCodUsuFactory {
  private static CenOpeCodUsuFactory instance = null;

  private Hashtable _htCodUsu;


  private CenOpeCodUsuFactory () {
    super ();

    _htCodUsu = new Hashtable ();
  } //El constructor.


  /**
   * Factory method for CenOpeCodUsuFactory singleton class.
   * @return CenOpeCodUsuFactory instance.
   */
  public static synchronized CenOpeCodUsuFactory getInstance () {
    // Lazy creation under the class lock, so only one instance is ever built.
    if (instance == null) {
      instance = new CenOpeCodUsuFactory ();
    }

    return instance;
  } //El mtodo getInstance.


	/**
    * Obtiene el cdigo sing. correspondiente.
    * @param headerData: datos de cabecera de la actividad.
    * @return String con el cdigo sing. correspondiente.
    */
	public String getValue(String isModule, 
                           String isIdSecuencialElementos,
                           CenOpeRqHeaderData headerData)   throws SQLException,
                                                                   GcqsQuerySystemException,
                                                                   InvalidResult,
                                                                   BusinessRuleException {
		String sKey = CenOpeCodUsuData.getKey(isModule, isIdSecuencialElementos);
		CenOpeCodUsuData codUsuData = null;
	
		// Reusing the cached object keeps the sequence continuous between calls for the same key.
		synchronized (_htCodUsu) {
			if (_htCodUsu.containsKey(sKey)) { //I have a previous element (in the same instance).
				codUsuData = (CenOpeCodUsuData) _htCodUsu.get(sKey);
			} else { //Search in database.
				codUsuData = new CenOpeCodUsuData(isModule, isIdSecuencialElementos, headerData);
	
				// The entry is stored only after the constructor completes, so a lookup or load that
				// throws leaves no cached entry.
				_htCodUsu.put(sKey, codUsuData);
			}
		}
	
		return codUsuData.getValue();
	} //El mtodo getValue.

} //La clase CenOpeCodUsuFactory.
