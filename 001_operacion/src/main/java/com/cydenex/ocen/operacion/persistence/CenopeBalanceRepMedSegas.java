package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeBalanceRepMedSegas{

	//************************************************************************
	// Private Members
	//************************************************************************
	/**
	 * Lock optimista.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>OPTIMIST_LOCK
	 */
	private long     optimistLock;
	/**
	 * Indica si el campo es NULL.
	 * @see #getOptimistLock()
	 */
	private boolean  optimistLockNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getOptimistLock()
	 */
	private boolean  optimistLockModified = false;

	/**
	 * Identificador del registro.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>ID_MED_REPORT
	 */
	private long     idMedReport;
	/**
	 * Indica si el campo es NULL.
	 * @see #getIdMedReport()
	 */
	private boolean  idMedReportNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getIdMedReport()
	 */
	private boolean  idMedReportModified = false;

	private long     idReport;
	/**
	 * Indica si el campo es NULL.
	 * @see #getIdReport()
	 */
	private boolean  idReportNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getIdReport()
	 */
	private boolean  idReportModified = false;

	/**
	 * descripcion de la medida.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>DES_MEDIDA_OPE
	 */
	private String   desMedidaOpe;
	/**
	 * Indica si el campo es NULL.
	 * @see #getDesMedidaOpe()
	 */
	private boolean  desMedidaOpeNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getDesMedidaOpe()
	 */
	private boolean  desMedidaOpeModified = false;

	private long     codMedida;
	/**
	 * Indica si el campo es NULL.
	 * @see #getCodMedida()
	 */
	private boolean  codMedidaNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getCodMedida()
	 */
	private boolean  codMedidaModified = false;

	/**
	 * Fecha y hora del cambio.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>FEC_HOR_ACT
	 */
	private Date     fecHorAct;
	/**
	 * Indica si el campo es NULL.
	 * @see #getFecHorAct()
	 */
	private boolean  fecHorActNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getFecHorAct()
	 */
	private boolean  fecHorActModified = false;

	/**
	 * Usuario que efectuo el cambio.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>COD_USU_ACT
	 */
	private String   codUsuAct;
	/**
	 * Indica si el campo es NULL.
	 * @see #getCodUsuAct()
	 */
	private boolean  codUsuActNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getCodUsuAct()
	 */
	private boolean  codUsuActModified = false;

	/**
	 * Indica si el concepto es formula.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>COD_FOR
	 */
	private long     codFor;
	/**
	 * Indica si el campo es NULL.
	 * @see #getCodFor()
	 */
	private boolean  codForNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getCodFor()
	 */
	private boolean  codForModified = false;

	/**
	 * Presicion con la que se mostrara el campo.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>DECIMAL_NUMBER_PRECISION
	 */
	private long     decimalNumberPrecision;
	/**
	 * Indica si el campo es NULL.
	 * @see #getDecimalNumberPrecision()
	 */
	private boolean  decimalNumberPrecisionNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getDecimalNumberPrecision()
	 */
	private boolean  decimalNumberPrecisionModified = false;

	/**
	 * Indica si se envia a Allegro.
	 * <br><b>Table: </b>CENOPE_BALANCE_REP_MED_SEGAS
	 * <br><b>Column: </b>ENVIA_ALLEGRO
	 */
	private boolean  enviaAllegro;
	/**
	 * Indica si el campo es NULL.
	 * @see #getEnviaAllegro()
	 */
	private boolean  enviaAllegroNull = true;
	/**
	 * Indica si el campo fue modificado.
	 * @see #getEnviaAllegro()
	 */
	private boolean  enviaAllegroModified = false;


	//************************************************************************
	// Public Methods
	//************************************************************************
	/**
	 * Identificador del registro.
	 */
	public long getIdMedReport(){
		return idMedReport;
	}
	
	/**
	 * Identificador del registro.
	 */
	public void setIdMedReport(long _idMedReport) {
		idMedReport = _idMedReport;
		idMedReportModified = true;
		idMedReportNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 * @see #setIdMedReport(long)
	 */
	public void setNullIdMedReport() {
		idMedReport = 0;
		idMedReportModified = true;
		idMedReportNull = true;
	}

	/**
	 * Identificador del registro.
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getIdMedReport()
	 */
	public static double sumIdMedReport(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_MED_REPORT");
	}

	/**
	 * Identificador del registro.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getIdMedReport()
	 */
	public boolean isNullIdMedReport() {
		return idMedReportNull;
	}

	public long getIdReport() {
		return idReport;
	}

	public void setIdReport(long _idReport) {
		idReport = _idReport;
		idReportModified = true;
		idReportNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullIdReport() {
		idReport = 0;
		idReportModified = true;
		idReportNull = true;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getIdReport()
	 */
	public static double sumIdReport(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_REPORT");
	}

	/**
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getIdReport()
	 */
	public boolean isNullIdReport() {
		return idReportNull;
	}

	/**
	 * descripcion de la medida.
	 */
	public String getDesMedidaOpe() {
		if(desMedidaOpe == null) return "";
		if(desMedidaOpe.equals("null")) return "";
		return desMedidaOpe;
	}

	/**
	 * descripcion de la medida.
	 */
	public void setDesMedidaOpe(String _desMedidaOpe) {
		desMedidaOpe = _desMedidaOpe;
		desMedidaOpeModified = true;
		desMedidaOpeNull = (desMedidaOpe == null);
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullDesMedidaOpe() {
		desMedidaOpe = null;
		desMedidaOpeModified = true;
		desMedidaOpeNull = true;
	}

	/**
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getDesMedidaOpe()
	 */
	public boolean isNullDesMedidaOpe() {
		return desMedidaOpeNull;
	}

	public long getCodMedida() {
		return codMedida;
	}

	public void setCodMedida(long _codMedida) {
		codMedida = _codMedida;
		codMedidaModified = true;
		codMedidaNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullCodMedida() {
		codMedida = 0;
		codMedidaModified = true;
		codMedidaNull = true;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getCodMedida()
	 */
	public static double sumCodMedida(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}

	/**
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getCodMedida()
	 */
	public boolean isNullCodMedida() {
		return codMedidaNull;
	}

	/**
	 * Lock optimista.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Lock optimista.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getOptimistLock()
	 */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Lock optimista.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getOptimistLock()
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Fecha y hora del cambio.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Fecha y hora del cambio.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Fecha y hora del cambio.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Fecha y hora del cambio.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getFecHorAct()
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Usuario que efectuo el cambio.
	 */
	public String getCodUsuAct() {
		if(codUsuAct == null) return "";
		if(codUsuAct.equals("null")) return "";
		return codUsuAct;
	}

	/**
	 * Usuario que efectuo el cambio.
	 */
	public void setCodUsuAct(String _codUsuAct) {
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/**
	 * Usuario que efectuo el cambio.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getCodUsuAct()
	 */
	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}

	/**
	 * Indica si el concepto es formula.
	 */
	public long getCodFor() {
		return codFor;
	}

	/**
	 * Indica si el concepto es formula.
	 */
	public void setCodFor(long _codFor) {
		codFor = _codFor;
		codForModified = true;
		codForNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullCodFor() {
		codFor = 0;
		codForModified = true;
		codForNull = true;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getCodFor()
	 */
	public static double sumCodFor(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "COD_FOR");
	}

	/**
	 * Indica si el concepto es formula.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getCodFor()
	 */
	public boolean isNullCodFor() {
		return codForNull;
	}

	/**
	 * Presicion con la que se mostrara el campo.
	 */
	public long getDecimalNumberPrecision() {
		return decimalNumberPrecision;
	}

	/**
	 * Presicion con la que se mostrara el campo.
	 */
	public void setDecimalNumberPrecision(long _decimalNumberPrecision) {
		decimalNumberPrecision = _decimalNumberPrecision;
		decimalNumberPrecisionModified = true;
		decimalNumberPrecisionNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullDecimalNumberPrecision() {
		decimalNumberPrecision = 0;
		decimalNumberPrecisionModified = true;
		decimalNumberPrecisionNull = true;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getDecimalNumberPrecision()
	 */
	public static double sumDecimalNumberPrecision(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "DECIMAL_NUMBER_PRECISION");
	}

	/**
	 * Presicion con la que se mostrara el campo.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getDecimalNumberPrecision()
	 */
	public boolean isNullDecimalNumberPrecision() {
		return decimalNumberPrecisionNull;
	}

	/**
	 * Indica si se envia a Allegro.
	 */
	public boolean getEnviaAllegro() {
		return enviaAllegro;
	}

	/**
	 * Indica si se envia a Allegro.
	 */
	public void setEnviaAllegro(boolean _enviaAllegro) {
		enviaAllegro = _enviaAllegro;
		enviaAllegroModified = true;
		enviaAllegroNull = false;
	}

	/**
	 * Establece el campo como NULL.
	 */
	public void setNullEnviaAllegro() {
		enviaAllegro = false;
		enviaAllegroModified = true;
		enviaAllegroNull = true;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 * @see #getEnviaAllegro()
	 */
	public static double sumEnviaAllegro(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ENVIA_ALLEGRO");
	}

	/**
	 * Indica si se envia a Allegro.
	 * @return Valor lógico que indica si el campo tiene valor NULL.
	 * @see #getEnviaAllegro()
	 */
	public boolean isNullEnviaAllegro() {
		return enviaAllegroNull;
	}


	public CenopeBalanceRepMedSegas copy() {
		CenopeBalanceRepMedSegas newObj = new CenopeBalanceRepMedSegas();
		if(idMedReportNull)
			newObj.setNullIdMedReport();
		else
			newObj.setIdMedReport(getIdMedReport());
		if(idReportNull)
			newObj.setNullIdReport();
		else
			newObj.setIdReport(getIdReport());
		if(desMedidaOpeNull)
			newObj.setNullDesMedidaOpe();
		else
			newObj.setDesMedidaOpe(getDesMedidaOpe());
		if(codMedidaNull)
			newObj.setNullCodMedida();
		else
			newObj.setCodMedida(getCodMedida());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if(codUsuActNull)
			newObj.setNullCodUsuAct();
		else
			newObj.setCodUsuAct(getCodUsuAct());
		if(codForNull)
			newObj.setNullCodFor();
		else
			newObj.setCodFor(getCodFor());
		if(decimalNumberPrecisionNull)
			newObj.setNullDecimalNumberPrecision();
		else
			newObj.setDecimalNumberPrecision(getDecimalNumberPrecision());
		if(enviaAllegroNull)
			newObj.setNullEnviaAllegro();
		else
			newObj.setEnviaAllegro(getEnviaAllegro());
		return newObj;
	}

	//************************************************************************
	// Modificaciones de valores en la tabla a la base de datos
	//************************************************************************
	protected void resetModifiedFlags(){
		idMedReportModified = false;
		idReportModified = false;
		desMedidaOpeModified = false;
		codMedidaModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
		codForModified = false;
		decimalNumberPrecisionModified = false;
		enviaAllegroModified = false;
	}

	protected void setModifiedFlags(){
		idMedReportModified = true;
		idReportModified = true;
		desMedidaOpeModified = true;
		codMedidaModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
		codForModified = true;
		decimalNumberPrecisionModified = true;
		enviaAllegroModified = true;
	}

	/**
	 * Inserta solo las columnas modificadas; OPTIMIST_LOCK siempre se inicia en 1.
	 */
	public boolean insert(Connection _connection)throws SQLException{
		char cFirstTime = ' ';

		StringBuffer strColumns = new StringBuffer(155);
		StringBuffer strValues = new StringBuffer(30);
		if(idMedReportModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_MED_REPORT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idReportModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ID_REPORT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(desMedidaOpeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("DES_MEDIDA_OPE").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codMedidaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_MEDIDA").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codUsuActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_USU_ACT").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codForModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("COD_FOR").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(decimalNumberPrecisionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("DECIMAL_NUMBER_PRECISION").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(enviaAllegroModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"').append("ENVIA_ALLEGRO").append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_REP_MED_SEGAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idMedReportModified) {
				if (idMedReportNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idMedReport);
				iIndex++;
			}
			if(idReportModified) {
				if (idReportNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idReport);
				iIndex++;
			}
			if(desMedidaOpeModified) {
				if (desMedidaOpeNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,desMedidaOpe);
				iIndex++;
			}
			if(codMedidaModified) {
				if (codMedidaNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,codMedida);
				iIndex++;
			}
			if(fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codUsuActModified) {
				if (codUsuActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuAct);
				iIndex++;
			}
			if(codForModified) {
				if (codForNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,codFor);
				iIndex++;
			}
			if(decimalNumberPrecisionModified) {
				if (decimalNumberPrecisionNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,decimalNumberPrecision);
				iIndex++;
			}
			if(enviaAllegroModified) {
				if (enviaAllegroNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					if (enviaAllegro) ps.setInt (iIndex, 1);
					else              ps.setInt (iIndex, 0);
				iIndex++;
			}
			// OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement("INSERT INTO CENOPE_BALANCE_REP_MED_SEGAS(ID_MED_REPORT,ID_REPORT,DES_MEDIDA_OPE,COD_MEDIDA,FEC_HOR_ACT,COD_USU_ACT,COD_FOR,DECIMAL_NUMBER_PRECISION,ENVIA_ALLEGRO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)");
			if(idMedReportNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idMedReport);
			iIndex++;
			if(idReportNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idReport);
			iIndex++;
			if(desMedidaOpeNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,desMedidaOpe);
			iIndex++;
			if(codMedidaNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,codMedida);
			iIndex++;
			if(fecHorActNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if(codUsuActNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuAct);
			iIndex++;
			if(codForNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,codFor);
			iIndex++;
			if(decimalNumberPrecisionNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,decimalNumberPrecision);
			iIndex++;
			if(enviaAllegroNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setInt(iIndex,enviaAllegro ? 1 : 0);
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	
	/**
	 * Actualiza solo las columnas modificadas, comprobando y avanzando el lock optimista (1..99).
	 */
	public boolean update(Connection _connection)throws SQLException, GcgcCorruptedRegisterException {
		char cFirstTime = ' ';
		StringBuffer strSet = new StringBuffer(175);
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(idMedReportModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_MED_REPORT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idReportModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_REPORT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(desMedidaOpeModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_MEDIDA_OPE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codMedidaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MEDIDA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codForModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_FOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(decimalNumberPrecisionModified) {
			strSet.append(cFirstTime);
			strSet.append("DECIMAL_NUMBER_PRECISION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(enviaAllegroModified) {
			strSet.append(cFirstTime);
			strSet.append("ENVIA_ALLEGRO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if(!hasColumnToUpdate) return true;

		StringBuffer strSentence = new StringBuffer(82 + strSet.length());
		strSentence.append("UPDATE CENOPE_BALANCE_REP_MED_SEGAS SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_MED_REPORT=? AND OPTIMIST_LOCK=?");

		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idMedReportModified) {
				if (idMedReportNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, idMedReport);
				iIndex++;
			}
			if(idReportModified) {
				if (idReportNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, idReport);
				iIndex++;
			}
			if(desMedidaOpeModified) {
				if (desMedidaOpeNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, desMedidaOpe);
				iIndex++;
			}
			if(codMedidaModified) {
				if (codMedidaNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, codMedida);
				iIndex++;
			}
			if(fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codUsuActModified) {
				if (codUsuActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuAct);
				iIndex++;
			}
			if(codForModified) {
				if (codForNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, codFor);
				iIndex++;
			}
			if(decimalNumberPrecisionModified) {
				if (decimalNumberPrecisionNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex, decimalNumberPrecision);
				iIndex++;
			}
			if(enviaAllegroModified) {
				if (enviaAllegroNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					if (enviaAllegro) ps.setInt (iIndex, 1);
					else              ps.setInt (iIndex, 0);
				iIndex++;
			}
			if(optimistLock<99) lNextOptimistLock=optimistLock+1;
			ps.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			ps.setLong(iIndex,idMedReport);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate() == 0) {
				String strError = "No rows updated in table CENOPE_BALANCE_REP_MED_SEGAS";
				throw new GcgcCorruptedRegisterException(strError);
			}
		}finally{
			if(ps!=null) ps.close();
		}
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	public boolean delete(Connection _connection)throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_BALANCE_REP_MED_SEGAS WHERE ID_MED_REPORT=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex,idMedReport);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate() == 0) {
				String strError = "No rows updated in table CENOPE_BALANCE_REP_MED_SEGAS";
				throw new GcgcCorruptedRegisterException(strError);
			}
		}finally{
			if(ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	//************************************************************************
	// Lectura desde base de datos de los valores en la tabla a la Clase
	//************************************************************************
	/**
	 * @return el registro leido o null si no existe.
	 */
	public static CenopeBalanceRepMedSegas read(Connection _connection,long _idMedReport) throws SQLException{
		CenopeBalanceRepMedSegas refCenopeBalanceRepMedSegas = new CenopeBalanceRepMedSegas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps=_connection.prepareStatement("SELECT * FROM CENOPE_BALANCE_REP_MED_SEGAS WHERE ID_MED_REPORT=?");
		ps.setLong(iIndex,_idMedReport);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopeBalanceRepMedSegas.loadResultSet(rs);
		} else {
			refCenopeBalanceRepMedSegas = null;
		}
		ps.close();
		return refCenopeBalanceRepMedSegas;
	}

	//************************************************************************
	// Carga el objeto con el uptodate del objeto de la tabla
	//************************************************************************
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idMedReport = _rs.getLong("ID_MED_REPORT");
		idMedReportNull = _rs.wasNull();
		idReport = _rs.getLong("ID_REPORT");
		idReportNull = _rs.wasNull();
		desMedidaOpe = _rs.getString("DES_MEDIDA_OPE");
		desMedidaOpeNull = _rs.wasNull();
		codMedida = _rs.getLong("COD_MEDIDA");
		codMedidaNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT")!=null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		codFor = _rs.getLong("COD_FOR");
		codForNull = _rs.wasNull();
		decimalNumberPrecision = _rs.getLong("DECIMAL_NUMBER_PRECISION");
		decimalNumberPrecisionNull = _rs.wasNull();
		enviaAllegro = _rs.getBoolean("ENVIA_ALLEGRO");
		enviaAllegroNull = _rs.wasNull();
		resetModifiedFlags();
	}

	//************************************************************************
	// Busqueda generica de registros en la tabla
	//************************************************************************
	/**
	 * Busca los registros que cumplen el <code>where</code> dado, ordenados
	 * segun <code>sort</code> si se indica.
	 */
	public static Vector search(Connection _connection,String _where, String _sort)throws SQLException{
		String query = "SELECT * FROM CENOPE_BALANCE_REP_MED_SEGAS ";
		if(_where != null && _where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length()>0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeBalanceRepMedSegases = new Vector();
		
		while(ls_rs.next()){
			CenopeBalanceRepMedSegas myCenopeBalanceRepMedSegas = new CenopeBalanceRepMedSegas();
			myCenopeBalanceRepMedSegas.loadResultSet(ls_rs);
			myCenopeBalanceRepMedSegases.addElement(myCenopeBalanceRepMedSegas);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeBalanceRepMedSegases;
	}

	//************************************************************************
	// Busqueda generica de registros en la tabla
	//************************************************************************
	/**
	 * Igual que {@link #search(Connection, String, String)} pero devuelve un
	 * iterador sobre el <code>ResultSet</code> abierto.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)throws SQLException{
		String query = "SELECT * FROM CENOPE_BALANCE_REP_MED_SEGAS ";
		if(_where != null && _where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length()>0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeBalanceRepMedSegases = new SQLIterator(ls_rs);
		return itCenopeBalanceRepMedSegases;
	}

	/**
	 * Realiza el COUNT de lineas en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @return la cantidad de lineas obtenidas
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REP_MED_SEGAS ";
		if(_where != null && _where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		long ll_recordCount = 0;
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Realiza la suma de la columna en una tabla, vista o sinonimo de la 
	 * base de datos.
	 * @result la suma de la columna o 0 si la tabla, vista o sinonimo esta vacio.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REP_MED_SEGAS ";
		if(_where != null && _where.trim().length()>0) query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		double ld_sumatory = 0;
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Realiza una calculo funcion-agregacion de <code>SQL</code> de la columna en 
	 * una tabla, vista o sinonimo de la base de datos.
	 * @result el calculo de la funcion
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException{
		String query = "SELECT "+_function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REP_MED_SEGAS ";
		if(_where != null && _where.trim().length()>0) query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else {
				if(obj_result instanceof Timestamp) { // convertir a Date
					obj_result = new Date(((Timestamp) obj_result).getTime());
				}
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Consigue el maximo valor de la columna.
	 * @result el maximo valor de la columna
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Consigue el minimo valor de laa columna.
	 * @result el minimo valor de la columna
	 */
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	public void newId(Connection _connection)throws SQLException{
		setIdMedReport(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BP_REP_MED_SEGAS", getClass().getName(), _connection));
	}

	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{                                                                          
			if(conn!=null) refPool.freeConnection(conn);
		}
	}


	//************************************************************************
	// Clases relacionadas
	//************************************************************************
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException{
			rs= _rs;
			ne = rs.next();
		}


		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		public Object next() throws SQLException {
			if(hasNext()){ 
				CenopeBalanceRepMedSegas myCenopeBalanceRepMedSegas = new CenopeBalanceRepMedSegas();
				myCenopeBalanceRepMedSegas.loadResultSet(rs);
				ne = rs.next();
				return myCenopeBalanceRepMedSegas;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		} 
	}
}
