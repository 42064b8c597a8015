/*
 * Adds newIdAgrAcc, which sets idAgrAcc from the Pool sequence named after the runtime class.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;

import java.sql.SQLException;

public class CenOpeDeinAgrAccExt extends CenopeDeinAgrAcc {
	
	
	public CenOpeDeinAgrAccExt() {
		
	}
	public void newIdAgrAcc() 
		throws 
			SQLException
	{
		Pool myPool = Pool.getInstance();	
		setIdAgrAcc(myPool.getSequence(super.getClass().getName()));	
	}
}
