/*
 * Carries one unavailability record: a start and an end Timestamp plus an installation node id and
 * a group node id, all set together by the only constructor and changeable through setters.
 * Neither id has a separate null flag.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

public class CenOpeIndispData {
	
	 // Private Properties
	private Timestamp	ltIni	= null;
	private Timestamp	ltFin	= null;
	private long		idNodoInstal	= 0;
	private long		idNodoGrupo		= 0;
	
	// User Constructor
	public CenOpeIndispData(Timestamp ltI, Timestamp LtF, long idNI, long IdNG)
	{
		this.ltIni			= ltI;
		this.ltFin			= LtF;
		this.idNodoInstal	= idNI;
		this.idNodoGrupo	= IdNG;
	}

	 // Properties Getters and Setters

	public Timestamp getFecHorIniTs() {
  	   return this.ltIni;
    	}
    	public void setFecHorIniTs(Timestamp _fecHorIniRev) {
       this.ltIni = _fecHorIniRev;
    	}

    	public Timestamp getFecHorFinTs() {
  	   return this.ltFin;
    	}
    	public void setFecHorFinTs(Timestamp _fecHorIniRev) {
       this.ltFin = _fecHorIniRev;
    	}

	public long getIdNodoInstal() {
  	   return this.idNodoInstal;
    	}
    	public void setIdNodoInstal(long _idNodoInstal) {
       this.idNodoInstal = _idNodoInstal;
    	}
    	public void setNullIdNodoInstal() {
       this.idNodoInstal = 0;
    	}
    	/**
    	 * An id counts as unset when it is 0, which is also what setNullIdNodoInstal writes, so a
    	 * real id of 0 reads as unset.
    	 */
    	public boolean IsNullIdNodoInstal() {
       return (idNodoInstal == 0);
    	}

	public long getIdNodoGrupo() {
  	   return this.idNodoGrupo;
    	}
	public void setIdNodoGrupo(long _idNodoGrupo) {
      this.idNodoGrupo = _idNodoGrupo;
    	}
    	public void setNullIdNodoGrupo() {
       this.idNodoGrupo = 0;
    	}
    	public boolean IsNullIdNodoGrupo() {
       return (idNodoGrupo == 0);
    }	
}
