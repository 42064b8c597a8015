/*
 * Pairs an id with a java.sql.Date and exposes both through getters and setters.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeProdUnvalidData {
   private long _idProdValid;
   /**
    * Stored by reference in both the constructor and the setter, with no copy, unlike the
    * Timestamp setters of the incidence record.
    */
   private java.sql.Date _fecHorValTs;


	public CenOpeProdUnvalidData(long prodValid, java.sql.Date horValTs)
	{
		_idProdValid = prodValid;
		_fecHorValTs = horValTs;
	}

	public java.sql.Date getFecHorValTs() {
		return _fecHorValTs;
	}

	public long getIdProdValid() {
		return _idProdValid;
	}

	public void setFecHorValTs(java.sql.Date fecHorValTs) {
		_fecHorValTs = fecHorValTs;
	}

	public void setIdProdValid(long idProdValid) {
		_idProdValid = idProdValid;
	}
}
