/*
 * Holds one alarm row as plain fields, each with a setter and getter. loadResultSet fills them
 * from a result set row: the date, instrument, measure, value, limit, DES_DAM and DES_RECONOCE
 * columns are copied directly. The status and type codes are turned into text by looking them up
 * in value tables fetched for two named views through the request header. A code missing from its
 * table leaves that text as an empty string.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.bdinst.helper.CenBdiInterfSadaData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;

/**  
 *  
 * Helper: CenSapAlarmData.<br> 
 * Data class for Alarm for interface opc monitor.
 */

public class CenSapAlarmData {
	
	private Timestamp dtFechaAlarma;
	private String sInstrumento;
	private String sMedida;
	private double dValorMedida;
	private String sEstadoAlarma;
	private String sTipoAlarma;
	private double dLimite;
	private String sPresa;
	private String sRecUsuario;
    
	public void setFechaAlarma(Timestamp p_dtFechaAlarma) {
		this.dtFechaAlarma = p_dtFechaAlarma;
	}
	public void setInstrumento(String p_sInstrumento) {
		this.sInstrumento = p_sInstrumento;
	}
	public void setMedida(String p_sMedida) {
		this.sMedida = p_sMedida;
	}
	public void setValorMedida(double p_dValorMedida) {
		this.dValorMedida = p_dValorMedida;
	}
	public void setEstadoAlarma(String p_sEstadoAlarma) {
		this.sEstadoAlarma = p_sEstadoAlarma;
	}
	public void setTipoAlarma(String p_sTipoAlarma) {
		this.sTipoAlarma = p_sTipoAlarma;
	}
	public void setLimite(double p_dLimite) {
		this.dLimite = p_dLimite;
	}
	public void setPresa(String p_sPresa) {
		this.sPresa= p_sPresa;
	}
	public void setRecUsuario(String p_sRecUsuario) {
		this.sRecUsuario= p_sRecUsuario;
	}
	

	public Timestamp getFechaAlarma() {
		return this.dtFechaAlarma;
	}
	public String getInstrumento() {
		return this.sInstrumento;
	}
	public String getMedida() {
		return this.sMedida;
	}
	public double getValorMedida() {
		return this.dValorMedida;
	}
	public String getEstadoAlarma() {
		return this.sEstadoAlarma;
	}
	public String getTipoAlarma() {
		return this.sTipoAlarma;
	}
	public double getLimite() {
		return this.dLimite;
	}
	public String getPresa() {
		return this.sPresa;
	}
	public String getRecUsuario() {
		return this.sRecUsuario;
	}
	
	
	/**
	 * Expects rs to be positioned on a row already, as after a next() that returned true; it reads
	 * only that row and never moves the cursor. Declared final, so subclasses keep this mapping.
	 */
	public final void loadResultSet(ResultSet rs, CenRqHeaderData header)
		throws SQLException, BusinessRuleException {
		this.dtFechaAlarma = rs.getTimestamp("DATE_ALARM");
		this.sInstrumento = rs.getString("DESC_INSTRUMENT");
		this.sMedida = rs.getString("DESC_MEASURE");
		// getDouble returns 0 for an SQL NULL, so a missing value or limit reads as 0.0, not as
		// absent.
		this.dValorMedida =  rs.getDouble("VALUE_MEASURE");
		this.dLimite =  rs.getDouble("VALUE_LIMIT");
		this.sPresa = rs.getString("DES_DAM");
		this.sRecUsuario = rs.getString("DES_RECONOCE");
		String codEstado = rs.getString("COD_ALARM_STATUS");
		String codTipo = rs.getString("COD_TYPE_ALARM");
		String vistaEstado = "CENBDT_V_SAP_ESTADOS_ALARMAS";
		String vistaTipo = "CENSAP_V_TIPOS_ALARMA";
		//Recupero los detalles del estado de las alarmas
		Hashtable htEstado = CenBdiInterfSadaData.getsViewValues(header, vistaEstado);
		// Each call fetches both lookup tables again, so loading many rows repeats the two fetches
		// for every row.
		if (htEstado.get(codEstado)!=null)
			this.sEstadoAlarma = htEstado.get(codEstado).toString();
		else 
			this.sEstadoAlarma = "";
		//Recupero los detalles del tipo de las alarmas
		Hashtable htTipo = CenBdiInterfSadaData.getsViewValues(header, vistaTipo);
		// As with the status, a code absent from the table gives "" rather than null, so callers
		// always get a non-null type text.
		if (htTipo.get(codTipo)!=null)
			this.sTipoAlarma = htTipo.get(codTipo).toString();
		else 
			this.sTipoAlarma = "";
	}

	
}
