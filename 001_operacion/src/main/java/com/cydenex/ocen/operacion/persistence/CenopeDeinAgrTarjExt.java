/*
 * Extends the record class with a method that fills IdAgrTarj from a sequence taken from the Pool
 * instance.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;

import java.sql.SQLException;

public class CenopeDeinAgrTarjExt extends CenopeDeinAgrTarj {
	public CenopeDeinAgrTarjExt() {

	}
	
	public void newIdAgrTarj() throws SQLException{
		Pool myPool = Pool.getInstance();			
		// super.getClass() still yields the runtime class, so the sequence is keyed by this
		// object's actual class name.
		this.setIdAgrTarj(myPool.getSequence(super.getClass().getName()));				
	}

}
