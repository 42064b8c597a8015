/*
 * Returns the next code for a module and sequential-element identifier from one process-wide cache
 * of CenOpeCodUsuData objects. The first request for a key builds its data object and loads it
 * from the database. Later requests reuse that object, so its counter keeps advancing in memory.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Hashtable;

public class CenOpeCodUsuFactory {


	private CenOpeCodUsuFactory() {
	}


	public static synchronized CenOpeCodUsuFactory getInstance() {

		if (instance == null) {
			instance = new CenOpeCodUsuFactory();
		}
		return instance;
	}


	public String getValue(String in_szModule, String in_szIdSecuencialElementos,
						CenOpeRqHeaderData in_data) throws SQLException,
															GcqsQuerySystemException,
															InvalidResult, BusinessRuleException {
		String szKey = null;
		CenOpeCodUsuData codUsuData=null;

		szKey = CenOpeCodUsuData.getKey(in_szModule, in_szIdSecuencialElementos);

		// Lookup and insert share one lock, so two first requests for the same key cannot each
		// build and store their own counter. The database load in the constructor runs while this
		// lock is held. The data object's getValue is called after the lock is released, but that
		// method is itself synchronized.
		synchronized (_htCodUsu) {
			if ( _htCodUsu.containsKey (szKey) ) {
				codUsuData = (CenOpeCodUsuData) _htCodUsu.get (szKey);
			} else {
				codUsuData = new CenOpeCodUsuData (in_szModule, in_szIdSecuencialElementos, in_data);
				_htCodUsu.put (szKey, codUsuData);
			}
		}

		return codUsuData.getValue();
	}


	private Hashtable _htCodUsu=new Hashtable();

	private static CenOpeCodUsuFactory instance = null;
}
