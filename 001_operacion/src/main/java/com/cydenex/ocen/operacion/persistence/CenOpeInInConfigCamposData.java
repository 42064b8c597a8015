/*
 * Holds one configuration row in memory on its way from a request to the database update. Each
 * column is stored as a value plus two flags: a setter marks the column modified and not null,
 * while a setNull variant zeroes or nulls the value and marks it both modified and null. The two
 * constructors fill only the id, the boolean indicator and the optimistic lock. They read these
 * from either a field-configuration node or a state-configuration node, and
 * CenOpeInInConfigCamposHelper reads those three values back when it updates the stored rows.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInConfigCamposRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInConfigEstadosRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpeInInConfigCamposData {
	/**
	 * Each column follows the same pattern: the value, a flag saying it was set to null, and a
	 * flag saying it was assigned after construction. Both flags start false, so a column that is
	 * never set stays unmodified.
	 */
	private long idIninConfigCampos;
	private boolean idIninConfigCamposNull=false;
	private boolean idIninConfigCamposModified=false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull=false;
	private boolean codUsuarioActModified=false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull=false;
	private boolean fecHorActModified=false;

	private long optimistLock;
	private boolean optimistLockNull=false;
	private boolean optimistLockModified=false;

	private String codInstalacion;
	private boolean codInstalacionNull=false;
	private boolean codInstalacionModified=false;

	private String codCampo;
	private boolean codCampoNull=false;
	private boolean codCampoModified=false;

	private String desCampo;
	private boolean desCampoNull=false;
	private boolean desCampoModified=false;

	private boolean indObligatorio;
	private boolean indObligatorioNull=false;
	private boolean indObligatorioModified=false;

	public long getIdIninConfigCampos( ) {
		return idIninConfigCampos;

	}

	public void setIdIninConfigCampos( long _idIninConfigCampos ) {
		this.idIninConfigCampos = _idIninConfigCampos;
		idIninConfigCamposModified = true;
		idIninConfigCamposNull = false;
	}

	public void setNullIdIninConfigCampos( ) {
		// A long cannot hold null, so the value falls back to 0; only idIninConfigCamposNull tells
		// a real 0 apart from a null.
		this.idIninConfigCampos = 0;
		idIninConfigCamposModified = true;
		idIninConfigCamposNull = true;
	}

	public String getCodUsuarioAct( ) {
		// Both a Java null and the literal text "null" read back as an empty string, so the String
		// getters never return null; the stored field itself is left as it was.
		if(codUsuarioAct==null) return "";
		if(codUsuarioAct.compareTo("null")==0) return "";
		return codUsuarioAct;

	}

	public void setCodUsuarioAct( String _codUsuarioAct ) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct( ) {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public Date getFecHorAct( ) {
		return fecHorAct;

	}

	public void setFecHorAct( Date _fecHorAct ) {
		// The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// whereas setFecHorActExtended keeps the Date exactly as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setFecHorActExtended( Date _fecHorAct ) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}
	public void setNullFecHorAct( ) {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public long getOptimistLock( ) {
		return optimistLock;

	}

	public void setOptimistLock( long _optimistLock ) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock( ) {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public String getCodInstalacion( ) {
		if(codInstalacion==null) return "";
		if(codInstalacion.compareTo("null")==0) return "";
		return codInstalacion;

	}

	public void setCodInstalacion( String _codInstalacion ) {
		this.codInstalacion = _codInstalacion;
		codInstalacionModified = true;
		codInstalacionNull = false;
	}

	public void setNullCodInstalacion( ) {
		this.codInstalacion = null;
		codInstalacionModified = true;
		codInstalacionNull = true;
	}

	public String getCodCampo( ) {
		if(codCampo==null) return "";
		if(codCampo.compareTo("null")==0) return "";
		return codCampo;

	}

	public void setCodCampo( String _codCampo ) {
		this.codCampo = _codCampo;
		codCampoModified = true;
		codCampoNull = false;
	}

	public void setNullCodCampo( ) {
		this.codCampo = null;
		codCampoModified = true;
		codCampoNull = true;
	}

	public String getDesCampo( ) {
		if(desCampo==null) return "";
		if(desCampo.compareTo("null")==0) return "";
		return desCampo;
	}

	public void setDesCampo( String _desCampo ) {
		this.desCampo = _desCampo;
		desCampoModified = true;
		desCampoNull = false;
	}

	public void setNullDesCampo( ) {
		this.desCampo = null;
		desCampoModified = true;
		desCampoNull = true;
	}

	public boolean getIndObligatorio( ) {
		return indObligatorio;

	}

	public void setIndObligatorio( boolean _indObligatorio ) {
		this.indObligatorio = _indObligatorio;
		indObligatorioModified = true;
		indObligatorioNull = false;
	}

	public void setNullIndObligatorio( ) {
		// false also stands in for a null indicator; only indObligatorioNull tells the two apart.
		this.indObligatorio = false;
		indObligatorioModified = true;
		indObligatorioNull = true;
	}

	public CenOpeInInConfigCamposData(ICenOpeInInConfigCamposRequest.NodoDatos.Campo campo) throws InvalidRequest {

		// Only the value 1 counts as mandatory; 0, 2 or any other number gives false.
		boolean indObligatorio=(campo.getIndObligatorio()==1);
	
	    setIdIninConfigCampos (campo.getIdIninConfigCampos());
		setIndObligatorio (indObligatorio);
		// Only the id, the indicator and the lock are set here; codUsuarioAct, fecHorAct and the
		// other columns stay null or 0 with their modified flags false, and the helper sets the
		// user and the update date itself.
		setOptimistLock (campo.getOptimistLock());
	
       
	}
	
	/**
	 * Reuses this class for state configuration: the estado id is stored in idIninConfigCampos and
	 * indRelatorio in indObligatorio, and updateInInConfigEstados reads them back as the
	 * CenopeIninConfigEstados id and the relatorio flag.
	 */
	public CenOpeInInConfigCamposData(ICenOpeInInConfigEstadosRequest.NodoDatos.Estado estado) throws InvalidRequest {

		boolean indRelatorio=(estado.getIndRelatorio()==1);
		
		
	    setIdIninConfigCampos (estado.getIdIninConfigEstados());
		setIndObligatorio (indRelatorio);
		setOptimistLock(estado.getOptimistLock());
		
	       
	}
	
}
