package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class CenopeCeiParInpVal
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_INP_VAL(ID_PAR_INP_VAL,ID_PAR_INP,ID_GRU_EVE,VAL_PAR_INP_DECOD,COD_PAR_INP_ADQ,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP_VAL WHERE ID_PAR_INP_VAL=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP_VAL WHERE ID_PAR_INP_VAL=?";

/* table columns */
	private long idParInpVal;
	private boolean idParInpValNull = true;
	private boolean idParInpValModified = false;

	private long idParInp;
	private boolean idParInpNull = true;
	private boolean idParInpModified = false;

	private long idGruEve;
	private boolean idGruEveNull = true;
	private boolean idGruEveModified = false;

	private String valParInpDecod;
	private boolean valParInpDecodNull = true;
	private boolean valParInpDecodModified = false;

	private String codParInpAdq;
	private boolean codParInpAdqNull = true;
	private boolean codParInpAdqModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


/**
 *	Getter for column idParInpVal.
 */
	public long getIdParInpVal ()
	{
		return idParInpVal;
	}

/**
 *	Setter for column idParInpVal.
 */
	public void setIdParInpVal (long _idParInpVal)
	{
		this.idParInpVal = _idParInpVal;
		this.idParInpValModified = true;
		this.idParInpValNull = false;
	}

/**
 *	Set null value for column idParInpVal.
 */
	public void setNullIdParInpVal ()
	{
		this.idParInpVal = 0;
		this.idParInpValModified = true;
		this.idParInpValNull = true;
	}

/**
 *	sum for column idParInpVal.
 */
	public static double sumIdParInpVal (java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_INP_VAL");
	}

/**
 *	It indicates if the IdParInpVal has a null value
 */
	public boolean isNullIdParInpVal ()
	{
		return this.idParInpValNull;
	}

/**
 *	Getter for column idParInp.
 */
	public long getIdParInp ()
	{
		return idParInp;
	}

/**
 *	Setter for column idParInp.
 */
	public void setIdParInp (long _idParInp)
	{
		this.idParInp = _idParInp;
		this.idParInpModified = true;
		this.idParInpNull = false;
	}

/**
 *	Set null value for column idParInp.
 */
	public void setNullIdParInp ()
	{
		this.idParInp = 0;
		this.idParInpModified = true;
		this.idParInpNull = true;
	}

/**
 *	sum for column idParInp.
 */
	public static double sumIdParInp (java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_INP");
	}

/**
 *	It indicates if the IdParInp has a null value
 */
	public boolean isNullIdParInp ()
	{
		return this.idParInpNull;
	}

/**
 *	Getter for column idGruEve.
 */
	public long getIdGruEve ()
	{
		return idGruEve;
	}

/**
 *	Setter for column idGruEve.
 */
	public void setIdGruEve (long _idGruEve)
	{
		this.idGruEve = _idGruEve;
		this.idGruEveModified = true;
		this.idGruEveNull = false;
	}

/**
 *	Set null value for column idGruEve.
 */
	public void setNullIdGruEve ()
	{
		this.idGruEve = 0;
		this.idGruEveModified = true;
		this.idGruEveNull = true;
	}

/**
 *	sum for column idGruEve.
 */
	public static double sumIdGruEve (java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_GRU_EVE");
	}

/**
 *	It indicates if the IdGruEve has a null value
 */
	public boolean isNullIdGruEve ()
	{
		return this.idGruEveNull;
	}

/*
 *	Getter for column valParInpDecod.
 */
	public String getValParInpDecod ()
	{
		if (valParInpDecod == null) {
			return "";
		}
		if ( valParInpDecod.equals("null") ) {
			return "";
		}
		return valParInpDecod;
	}

/**
 *	Setter for column valParInpDecod.
 */
	public void setValParInpDecod (String _valParInpDecod)
	{
		this.valParInpDecod = _valParInpDecod;
		this.valParInpDecodModified = true;
		this.valParInpDecodNull = (valParInpDecod == null);
	}

/**
 *	Set null value for column valParInpDecod.
 */
	public void setNullValParInpDecod ()
	{
		this.valParInpDecod = null;
		this.valParInpDecodModified = true;
		this.valParInpDecodNull = true;
	}

/**
 *	It indicates if the ValParInpDecod has a null value
 */
	public boolean isNullValParInpDecod ()
	{
		return this.valParInpDecodNull;
	}

/*
 *	Getter for column codParInpAdq.
 */
	public String getCodParInpAdq ()
	{
		if (codParInpAdq == null) {
			return "";
		}
		if ( codParInpAdq.equals("null") ) {
			return "";
		}
		return codParInpAdq;
	}

/**
 *	Setter for column codParInpAdq.
 */
	public void setCodParInpAdq (String _codParInpAdq)
	{
		this.codParInpAdq = _codParInpAdq;
		this.codParInpAdqModified = true;
		this.codParInpAdqNull = (codParInpAdq == null);
	}

/**
 *	Set null value for column codParInpAdq.
 */
	public void setNullCodParInpAdq ()
	{
		this.codParInpAdq = null;
		this.codParInpAdqModified = true;
		this.codParInpAdqNull = true;
	}

/**
 *	It indicates if the CodParInpAdq has a null value
 */
	public boolean isNullCodParInpAdq ()
	{
		return this.codParInpAdqNull;
	}

/**
 *	Getter for column fecHorCreacion.
 */
	public Date getFecHorCreacion ()
	{
		return fecHorCreacion;
	}

/**
 *	Setter for column fecHorCreacion.
 */
	public void setFecHorCreacion (Date _fecHorCreacion)
	{
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

/**
 *	Setter for column fecHorCreacion extended.
 */
	public void setFecHorCreacionExtended (Date _fecHorCreacion)
	{
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

/**
 *	Set null value for column fecHorCreacion.
 */
	public void setNullFecHorCreacion ()
	{
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

/**
 *	It indicates if the FecHorCreacion has a null value
 */
	public boolean isNullFecHorCreacion ()
	{
		return this.fecHorCreacionNull;
	}

/**
 *	Getter for column fecHorAct.
 */
	public Date getFecHorAct ()
	{
		return fecHorAct;
	}

/**
 *	Setter for column fecHorAct.
 */
	public void setFecHorAct (Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

/**
 *	Setter for column fecHorAct extended.
 */
	public void setFecHorActExtended (Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

/**
 *	Set null value for column fecHorAct.
 */
	public void setNullFecHorAct ()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

/**
 *	It indicates if the FecHorAct has a null value
 */
	public boolean isNullFecHorAct ()
	{
		return this.fecHorActNull;
	}

/*
 *	Getter for column codUsuarioAct.
 */
	public String getCodUsuarioAct ()
	{
		if (codUsuarioAct == null) {
			return "";
		}
		if ( codUsuarioAct.equals("null") ) {
			return "";
		}
		return codUsuarioAct;
	}

/**
 *	Setter for column codUsuarioAct.
 */
	public void setCodUsuarioAct (String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (codUsuarioAct == null);
	}

/**
 *	Set null value for column codUsuarioAct.
 */
	public void setNullCodUsuarioAct ()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

/**
 *	It indicates if the CodUsuarioAct has a null value
 */
	public boolean isNullCodUsuarioAct ()
	{
		return this.codUsuarioActNull;
	}

/*
 *	Getter for column programaAct.
 */
	public String getProgramaAct ()
	{
		if (programaAct == null) {
			return "";
		}
		if ( programaAct.equals("null") ) {
			return "";
		}
		return programaAct;
	}

/**
 *	Setter for column programaAct.
 */
	public void setProgramaAct (String _programaAct)
	{
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (programaAct == null);
	}

/**
 *	Set null value for column programaAct.
 */
	public void setNullProgramaAct ()
	{
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

/**
 *	It indicates if the ProgramaAct has a null value
 */
	public boolean isNullProgramaAct ()
	{
		return this.programaActNull;
	}

/**
 *	Getter for column optimistLock.
 */
	public long getOptimistLock ()
	{
		return optimistLock;
	}

/**
 *	Setter for column optimistLock.
 */
	public void setOptimistLock (long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

/**
 *	Set null value for column optimistLock.
 */
	public void setNullOptimistLock ()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

/**
 *	sum for column optimistLock.
 */
	public static double sumOptimistLock (java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

/**
 *	It indicates if the OptimistLock has a null value
 */
	public boolean isNullOptimistLock ()
	{
		return this.optimistLockNull;
	}

/**
 *	Copy function for object.
 */
	public CenopeCeiParInpVal copy ()
	{
		CenopeCeiParInpVal newObj = new CenopeCeiParInpVal ();
		if (idParInpValNull) {
			newObj.setNullIdParInpVal();
		}
		else {
			newObj.setIdParInpVal(getIdParInpVal());
		}
		if (idParInpNull) {
			newObj.setNullIdParInp();
		}
		else {
			newObj.setIdParInp(getIdParInp());
		}
		if (idGruEveNull) {
			newObj.setNullIdGruEve();
		}
		else {
			newObj.setIdGruEve(getIdGruEve());
		}
		if (valParInpDecodNull) {
			newObj.setNullValParInpDecod();
		}
		else {
			newObj.setValParInpDecod(getValParInpDecod());
		}
		if (codParInpAdqNull) {
			newObj.setNullCodParInpAdq();
		}
		else {
			newObj.setCodParInpAdq(getCodParInpAdq());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		}
		else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}
		else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		}
		else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

/**
 *	Reset all the modified flags to false. 
 *	To be called just after write the object to the database.
 */
	protected void resetModifiedFlags ()
	{
		idParInpValModified = false;
		idParInpModified = false;
		idGruEveModified = false;
		valParInpDecodModified = false;
		codParInpAdqModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

/**
 *	Set all the modified flags to true. 
 */
	protected void setModifiedFlags()
	{
		idParInpValModified = true;
		idParInpModified = true;
		idGruEveModified = true;
		valParInpDecodModified = true;
		codParInpAdqModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

/**
 *	Write the object to the database.
 */
	public boolean insert (java.sql.Connection _connection) throws java.sql.SQLException
	{
		StringBuffer strColumns = new StringBuffer(163);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		if ( fecHorCreacionModified == false ) {
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/
		if ( idParInpValModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAR_INP_VAL");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/
		if ( idParInpModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAR_INP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/
		if ( idGruEveModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_GRU_EVE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/
		if ( valParInpDecodModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("VAL_PAR_INP_DECOD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/
		if ( codParInpAdqModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_PAR_INP_ADQ");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/
		if ( fecHorCreacionModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/
		if ( fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/
		if ( codUsuarioActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/
		if ( programaActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/

		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer (46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP_VAL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/
			if (idParInpValModified) {
				if (idParInpValNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idParInpVal);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/
			if (idParInpModified) {
				if (idParInpNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idParInp);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/
			if (idGruEveModified) {
				if (idGruEveNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idGruEve);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/
			if (valParInpDecodModified) {
				if (valParInpDecodNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, valParInpDecod);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/
			if (codParInpAdqModified) {
				if (codParInpAdqNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codParInpAdq);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

/**
 *	Write the all the columns of the object to the database.
 */
	public boolean insertAll (java.sql.Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/
			if (idParInpValNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idParInpVal);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/
			if (idParInpNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idParInp);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/
			if (idGruEveNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idGruEve);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/
			if (valParInpDecodNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, valParInpDecod);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/
			if (codParInpAdqNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codParInpAdq);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/
			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

/**
 *	Update the object in the database.
 */
	public boolean update (java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(183);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/
		if (idParInpValModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_INP_VAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/
		if (idParInpModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_INP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/
		if (idGruEveModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRU_EVE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/
		if (valParInpDecodModified) {
			strSet.append(cFirstTime);
			strSet.append("VAL_PAR_INP_DECOD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/
		if (codParInpAdqModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_PAR_INP_ADQ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PAR_INP_VAL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAR_INP_VAL=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/
				if (idParInpValModified) {
					if (idParInpValNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idParInpVal);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/
				if (idParInpModified) {
					if (idParInpNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idParInp);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/
				if (idGruEveModified) {
					if (idGruEveNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idGruEve);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/
				if (valParInpDecodModified) {
					if (valParInpDecodNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, valParInpDecod);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/
				if (codParInpAdqModified) {
					if (codParInpAdqNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, codParInpAdq);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/

/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/

				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idParInpVal);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_VAL");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

/**
 *	Delete the object from the database.
 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idParInpVal);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_VAL");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

/**
 *	Read a CenopeCeiParInpVal from the database. Returns null if no register is found.
 */
	public static CenopeCeiParInpVal read (java.sql.Connection _connection, long _idParInpVal) throws java.sql.SQLException
	{
		CenopeCeiParInpVal refCenopeCeiParInpVal = new CenopeCeiParInpVal ();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idParInpVal);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCeiParInpVal.loadResultSet(rs);
		}
		else {
			refCenopeCeiParInpVal = null;
		}
		ps.close();
		return refCenopeCeiParInpVal;
	}

/**
 *	Load a ResultSet into the object.
 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/
		idParInpVal = _rs.getLong("ID_PAR_INP_VAL");
		idParInpValNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP_VAL ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/
		idParInp = _rs.getLong("ID_PAR_INP");
		idParInpNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_PAR_INP ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/
		idGruEve = _rs.getLong("ID_GRU_EVE");
		idGruEveNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.ID_GRU_EVE ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/
		valParInpDecod = _rs.getString("VAL_PAR_INP_DECOD");
		valParInpDecodNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.VAL_PAR_INP_DECOD ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/
		codParInpAdq = _rs.getString("COD_PAR_INP_ADQ");
		codParInpAdqNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_PAR_INP_ADQ ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_CREACION ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.FEC_HOR_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.COD_USUARIO_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.PROGRAMA_ACT ******************/

		/****************** INICIO DE : CENOPE_CEI_PAR_INP_VAL.OPTIMIST_LOCK ******************/
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		/****************** FIN DE : CENOPE_CEI_PAR_INP_VAL.OPTIMIST_LOCK ******************/

		resetModifiedFlags();	// the register has just been read from the database --> no modifications
	}

/**
 *	Search all the registers in the database that match the SQL WHERE clause.
 *	Returns a vector of CenopeCeiParInpVal.
 */
	public static Vector search (java.sql.Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CEI_PAR_INP_VAL ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiParInpVales = new Vector();
		while (ls_rs.next()) {
			CenopeCeiParInpVal myCenopeCeiParInpVal = new CenopeCeiParInpVal();
			myCenopeCeiParInpVal.loadResultSet(ls_rs);
			myCenopeCeiParInpVales.addElement(myCenopeCeiParInpVal);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiParInpVales;
	}

/**
 * Iterator over a ResultSet that returns CenopeCeiParInpVal objects.
 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next()throws SQLException {
			if (hasNext()) {
				CenopeCeiParInpVal myCenopeCeiParInpVal = new CenopeCeiParInpVal();
				myCenopeCeiParInpVal.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiParInpVal;
			}
			throw new java.util.NoSuchElementException();
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
/**
 *	Search all the registers in the database that match the SQL WHERE clause.
 *	Returns an Iterator of CenopeCeiParInpVal.
 */
	public static ISQLIterator searchIterator (java.sql.Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CEI_PAR_INP_VAL ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiParInpVales = new SQLIterator(ls_rs);
		return itCenopeCeiParInpVales;
	}

/**
 *	Count the rows in the table that match the criteria.
 */
	public static long countByCriteria (java.sql.Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP_VAL ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

/**
 *	Sums the column indicated from the table that match the criteria.
 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_INP_VAL ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble ("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

/**
 *	Apply the functionName function to the column indicated from the table that match the criteria.
 *	The function name is not validated at all, watch out with SQL-injection!
 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_INP_VAL ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double (((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date (((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
/**
 *	returns the max value for the column indicated from the table that match the criteria.
 *	@param _where where clause of the criteria to apply. 
 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
/**
 *	returns the min value for the column indicated from the table that match the criteria.
 *	@param _where where clause of the criteria to apply. 
 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

/**
 *	Setter for the primary key id.
 */
	public void newId (java.sql.Connection _connection) throws java.sql.SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_INP_VAL.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdParInpVal(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st != null) {
				st.close();
			}	
		}
	}

/**
 *	Setter for the primary key id.
 */
	public void newId () throws java.sql.SQLException
	{
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

}
