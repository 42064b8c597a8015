/*
 * Maps rows of the CENOPE_PTCC_HCO_RIESGOS_ESP table to objects and back with plain JDBC. Each
 * column is held as a value plus a null flag and a modified flag. Setters raise the modified flag,
 * and insert() and update() build their SQL from only the flagged columns, binding parameters in
 * one fixed column order. OPTIMIST_LOCK works as a version counter: inserts start it at 1,
 * update() and delete() require the stored value to match and throw when no row is affected, and
 * update() advances it. Static helpers read one row by key, search with caller-supplied SQL text,
 * compute aggregates, and take new keys from a named sequence.
 */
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and unmodified, so inserting it unchanged writes only
 * OPTIMIST_LOCK; callers set the key, for example through newId(), and the data columns before
 * insert().
 */
public class CenopePtccHcoRiesgosEsp
{
// Insert with all columns SQL query.
private static final String SQL_INSERT_ALL= 
	"INSERT INTO CENOPE_PTCC_HCO_RIESGOS_ESP" +
	"(HCO_RIESGOS_ESP,ID_HCO_PERM_TRABAJO,REQUIERE_RP,COD_REC_PREVENTIVO,DES_REC_PREVENTIVO,SPM,OBSERVACIONES,CONDI_PARALIZACION,PROC_RESC_EVAC,COD_USUARIO_ACT,FEC_HOR_ACT,COD_AREA_RP,DES_AREA_RP,OPTIMIST_LOCK)" +
	" VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

// Delete SQL query.
private static final String SQL_DELETE= "DELETE FROM CENOPE_PTCC_HCO_RIESGOS_ESP" + " WHERE " +
	"HCO_RIESGOS_ESP=?"+ " AND OPTIMIST_LOCK=?";

// Read SQL query.
private static final String SQL_READ= "SELECT * FROM CENOPE_PTCC_HCO_RIESGOS_ESP" + " WHERE " + "HCO_RIESGOS_ESP=?";

/**
 * Each column uses three fields: the value, a Null flag that stays true until a value is set or
 * loaded, and a Modified flag that decides whether insert() and update() include the column. Null
 * numeric and boolean values read as 0 or false, so only the flag tells null apart from a real 0
 * or false.
 */
private long hcoRiesgosEsp;
private boolean hcoRiesgosEspNull= true;
private boolean hcoRiesgosEspModified= false;
private long idHcoPermTrabajo;
private boolean idHcoPermTrabajoNull= true;
private boolean idHcoPermTrabajoModified= false;
private boolean requiereRp;
private boolean requiereRpNull= true;
private boolean requiereRpModified= false;
private long codRecPreventivo;
private boolean codRecPreventivoNull= true;
private boolean codRecPreventivoModified= false;
private String desRecPreventivo;
private boolean desRecPreventivoNull= true;
private boolean desRecPreventivoModified= false;
private boolean spm;
private boolean spmNull= true;
private boolean spmModified= false;
private String observaciones;
private boolean observacionesNull= true;
private boolean observacionesModified= false;
private String condiParalizacion;
private boolean condiParalizacionNull= true;
private boolean condiParalizacionModified= false;
private String procRescEvac;
private boolean procRescEvacNull= true;
private boolean procRescEvacModified= false;
private String codUsuarioAct;
private boolean codUsuarioActNull= true;
private boolean codUsuarioActModified= false;
private Date fecHorAct;
private boolean fecHorActNull= true;
private boolean fecHorActModified= false;
private long optimistLock;
private boolean optimistLockNull= true;
private boolean optimistLockModified= false;
private String codAreaRp;
private boolean codAreaRpNull= true;
private boolean codAreaRpModified= false;
private String desAreaRp;
private boolean desAreaRpNull= true;
private boolean desAreaRpModified= false;

	public long getHcoRiesgosEsp()
	{
		return hcoRiesgosEsp;
	}

	/**
	 * Every numeric and boolean setter marks the column non-null and modified; the value itself is
	 * not checked.
	 */
	public void setHcoRiesgosEsp(long _hcoRiesgosEsp)
	{
		hcoRiesgosEsp= _hcoRiesgosEsp;
		hcoRiesgosEspModified= true;
		hcoRiesgosEspNull= false;
	}

	/**
	 * Zeroes the value but still marks the column modified, so the next insert() or update()
	 * writes SQL NULL into HCO_RIESGOS_ESP instead of skipping it.
	 */
	public void setNullHcoRiesgosEsp()
	{
		hcoRiesgosEsp= 0;
		hcoRiesgosEspModified= true;
		hcoRiesgosEspNull= true;
	}

	/**
	 * Like every sumX method, this delegates to sumByCriteria with the column name fixed; _where
	 * is raw SQL text placed after WHERE, and it is ignored when null or blank.
	 */
	public static double sumHcoRiesgosEsp(Connection _connection,
	                                    String _where)
	    throws SQLException
	{
		return sumByCriteria(_connection,_where,"HCO_RIESGOS_ESP");
	}

	public boolean isNullHcoRiesgosEsp()
	{
		return hcoRiesgosEspNull;
	}

	public long getIdHcoPermTrabajo()
	{
		return idHcoPermTrabajo;
	}

	public void setIdHcoPermTrabajo(long _idHcoPermTrabajo)
	{
		idHcoPermTrabajo= _idHcoPermTrabajo;
		idHcoPermTrabajoModified= true;
		idHcoPermTrabajoNull= false;
	}

	public void setNullIdHcoPermTrabajo()
	{
		idHcoPermTrabajo= 0;
		idHcoPermTrabajoModified= true;
		idHcoPermTrabajoNull= true;
	}

	public static double sumIdHcoPermTrabajo(Connection _connection,
	                                    String _where)
	    throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_HCO_PERM_TRABAJO");
	}

	public boolean isNullIdHcoPermTrabajo()
	{
		return idHcoPermTrabajoNull;
	}

	/**
	 * Returns false both for a stored false and for a null column; use isNullRequiereRp() to tell
	 * the two apart. The value is written to the database as NUMERIC 1 or 0.
	 */
	public boolean getRequiereRp()
	{
		return requiereRp;
	}

	public void setRequiereRp(boolean _requiereRp)
	{
		requiereRp= _requiereRp;
		requiereRpModified= true;
		requiereRpNull= false;
	}

	public void setNullRequiereRp()
	{
		requiereRp= false;
		requiereRpModified= true;
		requiereRpNull= true;
	}

	/**
	 * For rows written by this class, which stores 1 or 0, the sum counts rows with REQUIERE_RP
	 * set. For example, three true rows and two false rows sum to 3.0.
	 */
	public static double sumRequiereRp(Connection _connection,
	                                    String _where)
	    throws SQLException
	{
		return sumByCriteria(_connection,_where,"REQUIERE_RP");
	}

	public boolean isNullRequiereRp()
	{
		return requiereRpNull;
	}

	public long getCodRecPreventivo()
	{
		return codRecPreventivo;
	}

	public void setCodRecPreventivo(long _codRecPreventivo)
	{
		codRecPreventivo= _codRecPreventivo;
		codRecPreventivoModified= true;
		codRecPreventivoNull= false;
	}

	public void setNullCodRecPreventivo()
	{
		codRecPreventivo= 0;
		codRecPreventivoModified= true;
		codRecPreventivoNull= true;
	}

	public static double sumCodRecPreventivo(Connection _connection,
	                                    String _where)
	    throws SQLException
	{
		return sumByCriteria(_connection,_where,"COD_REC_PREVENTIVO");
	}

	public boolean isNullCodRecPreventivo()
	{
		return codRecPreventivoNull;
	}

	/**
	 * Returns an empty string when the field is null or holds the literal text "null", so callers
	 * never receive null here; isNullDesRecPreventivo() reports the real null state. Every string
	 * getter in this class follows the same rule.
	 */
	public String getDesRecPreventivo()
	{
		if( desRecPreventivo==null )
			return "";
		else if( desRecPreventivo.equals("null") )
			return "";
		else
			return desRecPreventivo;
	}

	/**
	 * Unlike the numeric setters, the null flag follows the argument, so passing null behaves like
	 * setNullDesRecPreventivo(). An empty string is stored as given and counts as non-null.
	 */
	public void setDesRecPreventivo(String _desRecPreventivo)
	{
		desRecPreventivo= _desRecPreventivo;
		desRecPreventivoModified= true;
		desRecPreventivoNull= ( desRecPreventivo==null );
	}

	public void setNullDesRecPreventivo()
	{
		desRecPreventivo= null;
		desRecPreventivoModified= true;
		desRecPreventivoNull= true;
	}

	public boolean isNullDesRecPreventivo()
	{
		return desRecPreventivoNull;
	}

	public boolean getSpm()
	{
		return spm;
	}

	public void setSpm(boolean _spm)
	{
		spm= _spm;
		spmModified= true;
		spmNull= false;
	}

	public void setNullSpm()
	{
		spm= false;
		spmModified= true;
		spmNull= true;
	}

	public static double sumSpm(Connection _connection,
	                                    String _where)
	    throws SQLException
	{
		return sumByCriteria(_connection,_where,"SPM");
	}

	public boolean isNullSpm()
	{
		return spmNull;
	}

	public String getObservaciones()
	{
		if( observaciones==null )
			return "";
		else if( observaciones.equals("null") )
			return "";
		else
			return observaciones;
	}

	public void setObservaciones(String _observaciones)
	{
		observaciones= _observaciones;
		observacionesModified= true;
		observacionesNull= ( observaciones==null );
	}

	public void setNullObservaciones()
	{
		observaciones= null;
		observacionesModified= true;
		observacionesNull= true;
	}

	public boolean isNullObservaciones()
	{
		return observacionesNull;
	}

	public String getCondiParalizacion()
	{
		if( condiParalizacion==null )
			return "";
		else if( condiParalizacion.equals("null") )
			return "";
		else
			return condiParalizacion;
	}

	public void setCondiParalizacion(String _condiParalizacion)
	{
		condiParalizacion= _condiParalizacion;
		condiParalizacionModified= true;
		condiParalizacionNull= ( condiParalizacion==null );
	}

	public void setNullCondiParalizacion()
	{
		condiParalizacion= null;
		condiParalizacionModified= true;
		condiParalizacionNull= true;
	}

	public boolean isNullCondiParalizacion()
	{
		return condiParalizacionNull;
	}

	public String getProcRescEvac()
	{
		if( procRescEvac==null )
			return "";
		else if( procRescEvac.equals("null") )
			return "";
		else
			return procRescEvac;
	}

	public void setProcRescEvac(String _procRescEvac)
	{
		procRescEvac= _procRescEvac;
		procRescEvacModified= true;
		procRescEvacNull= ( procRescEvac==null );
	}

	public void setNullProcRescEvac()
	{
		procRescEvac= null;
		procRescEvacModified= true;
		procRescEvacNull= true;
	}

	public boolean isNullProcRescEvac()
	{
		return procRescEvacNull;
	}

	public String getCodUsuarioAct()
	{
		if( codUsuarioAct==null )
			return "";
		else if( codUsuarioAct.equals("null") )
			return "";
		else
			return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct= _codUsuarioAct;
		codUsuarioActModified= true;
		codUsuarioActNull= ( codUsuarioAct==null );
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct= null;
		codUsuarioActModified= true;
		codUsuarioActNull= true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
	 * takes the null flag from that result.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct= SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified= true;
		fecHorActNull= ( fecHorAct==null );
	}

	/**
	 * Stores the argument unchanged. copy() uses this setter instead of setFecHorAct so the copy
	 * holds exactly the value stored here.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct= _fecHorAct;
		fecHorActModified= true;
		fecHorActNull= ( fecHorAct==null );
	}

	public void setNullFecHorAct()
	{
		fecHorAct= null;
		fecHorActModified= true;
		fecHorActNull= true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Normally driven by the persistence methods: insert() sets it to 1, and update() advances it
	 * after a successful write. Setting it by hand changes which stored version update() and
	 * delete() will match.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock= _optimistLock;
		optimistLockModified= true;
		optimistLockNull= false;
	}

	public void setNullOptimistLock()
	{
		optimistLock= 0;
		optimistLockModified= true;
		optimistLockNull= true;
	}

	/**
	 * Rows written by this class hold versions between 1 and 99, because update() wraps the
	 * counter after 99.
	 */
	public static double sumOptimistLock(Connection _connection,
	                                    String _where)
	    throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public String getCodAreaRp()
	{
		if( codAreaRp==null )
			return "";
		else if( codAreaRp.equals("null") )
			return "";
		else
			return codAreaRp;
	}

	public void setCodAreaRp(String _codAreaRp)
	{
		codAreaRp= _codAreaRp;
		codAreaRpModified= true;
		codAreaRpNull= ( codAreaRp==null );
	}

	public void setNullCodAreaRp()
	{
		codAreaRp= null;
		codAreaRpModified= true;
		codAreaRpNull= true;
	}

	public boolean isNullCodAreaRp()
	{
		return codAreaRpNull;
	}

	public String getDesAreaRp()
	{
		if( desAreaRp==null )
			return "";
		else if( desAreaRp.equals("null") )
			return "";
		else
			return desAreaRp;
	}

	public void setDesAreaRp(String _desAreaRp)
	{
		desAreaRp= _desAreaRp;
		desAreaRpModified= true;
		desAreaRpNull= ( desAreaRp==null );
	}

	public void setNullDesAreaRp()
	{
		desAreaRp= null;
		desAreaRpModified= true;
		desAreaRpNull= true;
	}

	public boolean isNullDesAreaRp()
	{
		return desAreaRpNull;
	}

	/**
	 * Builds the copy through the public setters, so every column of the new object ends up marked
	 * modified; null columns go through the setNull methods. The copy is therefore ready to be
	 * written in full with insert().
	 */
	public CenopePtccHcoRiesgosEsp copy()
	{
		CenopePtccHcoRiesgosEsp newObj= new CenopePtccHcoRiesgosEsp();

		if( hcoRiesgosEspNull )
		newObj.setNullHcoRiesgosEsp();
		else newObj.setHcoRiesgosEsp(getHcoRiesgosEsp());

		if( idHcoPermTrabajoNull )
		newObj.setNullIdHcoPermTrabajo();
		else newObj.setIdHcoPermTrabajo(getIdHcoPermTrabajo());

		if( requiereRpNull )
		newObj.setNullRequiereRp();
		else newObj.setRequiereRp(getRequiereRp());

		if( codRecPreventivoNull )
		newObj.setNullCodRecPreventivo();
		else newObj.setCodRecPreventivo(getCodRecPreventivo());

		if( desRecPreventivoNull )
		newObj.setNullDesRecPreventivo();
		else newObj.setDesRecPreventivo(getDesRecPreventivo());

		if( spmNull )
		newObj.setNullSpm();
		else newObj.setSpm(getSpm());

		if( observacionesNull )
		newObj.setNullObservaciones();
		else newObj.setObservaciones(getObservaciones());

		if( condiParalizacionNull )
		newObj.setNullCondiParalizacion();
		else newObj.setCondiParalizacion(getCondiParalizacion());

		if( procRescEvacNull )
		newObj.setNullProcRescEvac();
		else newObj.setProcRescEvac(getProcRescEvac());

		if( codUsuarioActNull )
		newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());

		if( fecHorActNull )
		newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());

		if( optimistLockNull )
		newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());

		if( codAreaRpNull )
		newObj.setNullCodAreaRp();
		else newObj.setCodAreaRp(getCodAreaRp());

		if( desAreaRpNull )
		newObj.setNullDesAreaRp();
		else newObj.setDesAreaRp(getDesAreaRp());

		return newObj;
	}

	/**
	 *  Use this method to reset all modified flags.
	 *
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful write or load, so that a later update() sends only the columns
		// changed afterwards.
		hcoRiesgosEspModified= false;
		idHcoPermTrabajoModified= false;
		requiereRpModified= false;
		codRecPreventivoModified= false;
		desRecPreventivoModified= false;
		spmModified= false;
		observacionesModified= false;
		condiParalizacionModified= false;
		procRescEvacModified= false;
		codUsuarioActModified= false;
		fecHorActModified= false;
		optimistLockModified= false;
		codAreaRpModified= false;
		desAreaRpModified= false;
	}

	/**
	 *  Use this method to set all modified flags.
	 *
	 */
	protected void setModifiedFlags()
	{
		// Used by delete() so that, after the row is removed, a later insert() of the same object
		// would list every column again.
		hcoRiesgosEspModified= true;
		idHcoPermTrabajoModified= true;
		requiereRpModified= true;
		codRecPreventivoModified= true;
		desRecPreventivoModified= true;
		spmModified= true;
		observacionesModified= true;
		condiParalizacionModified= true;
		procRescEvacModified= true;
		codUsuarioActModified= true;
		fecHorActModified= true;
		optimistLockModified= true;
		codAreaRpModified= true;
		desAreaRpModified= true;
	}

	/**
	 *  Use this method to insert the object using the current values.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *
	 */
	public boolean insert(Connection _connection)
	    throws SQLException
	{
		// The column list and the placeholder list are built side by side, and the capacities are
		// only initial sizes. cFirstTime starts as a space and becomes a comma after the first
		// entry, so the lists never begin with a comma.
		StringBuffer strColumns= new StringBuffer(232);
		StringBuffer strValues= new StringBuffer(42);
		char cFirstTime= ' ';

		// Each block adds its column only when its modified flag is set, and the block order must
		// match the binding order below. Example: with only idHcoPermTrabajo and observaciones
		// modified, the lists become "ID_HCO_PERM_TRABAJO","OBSERVACIONES","OPTIMIST_LOCK" and
		// ?,?,?.
		if ( hcoRiesgosEspModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HCO_RIESGOS_ESP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( idHcoPermTrabajoModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_HCO_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( requiereRpModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("REQUIERE_RP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( codRecPreventivoModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_REC_PREVENTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( desRecPreventivoModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_REC_PREVENTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( spmModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SPM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( observacionesModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( condiParalizacionModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CONDI_PARALIZACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( procRescEvacModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROC_RESC_EVAC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( codUsuarioActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( fecHorActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( codAreaRpModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_AREA_RP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		if ( desAreaRpModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_AREA_RP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		}
		/*
		* Add Optimist lock to the insert
		*/
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime= ',';
		// OPTIMIST_LOCK was appended above whatever the flags say, so the statement always names
		// at least one column. The extra capacity leaves room for the fixed INSERT text around the
		// two lists.
		StringBuffer strSentence= new StringBuffer(51 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_PTCC_HCO_RIESGOS_ESP");
		strSentence.append('(');
		strSentence.append(strColumns);
		strSentence.append(")");
		strSentence.append(" VALUES ");
		strSentence.append('(');
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps= null;
		int iIndex= 1;

		try
		{
			// iIndex advances only for modified columns, mirroring the column list. In the example
			// above, observaciones is bound at index 2 and the lock at index 3.
			ps= _connection.prepareStatement(strSentence.toString());

			// If the hcoRiesgosEsp modified the SQL statement and the object should parse each variable.	
			if( hcoRiesgosEspModified )
			{
				if (hcoRiesgosEspNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,hcoRiesgosEsp);
				iIndex++;
			}

			// If the idHcoPermTrabajo modified the SQL statement and the object should parse each variable.	
			if( idHcoPermTrabajoModified )
			{
				if (idHcoPermTrabajoNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idHcoPermTrabajo);
				iIndex++;
			}

			// If the requiereRp modified the SQL statement and the object should parse each variable.	
			if( requiereRpModified )
			{
				// Booleans are sent as integer 1 or 0, and a null boolean is sent as a NUMERIC
				// NULL, the same way as the numeric columns.
				if (requiereRpNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				if ( requiereRp )
					ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}

			// If the codRecPreventivo modified the SQL statement and the object should parse each variable.	
			if( codRecPreventivoModified )
			{
				if (codRecPreventivoNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,codRecPreventivo);
				iIndex++;
			}

			// If the desRecPreventivo modified the SQL statement and the object should parse each variable.	
			if( desRecPreventivoModified )
			{
				if (desRecPreventivoNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desRecPreventivo);
				iIndex++;
			}

			// If the spm modified the SQL statement and the object should parse each variable.	
			if( spmModified )
			{
				if (spmNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				if ( spm )
					ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
				iIndex++;
			}

			// If the observaciones modified the SQL statement and the object should parse each variable.	
			if( observacionesModified )
			{
				if (observacionesNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,observaciones);
				iIndex++;
			}

			// If the condiParalizacion modified the SQL statement and the object should parse each variable.	
			if( condiParalizacionModified )
			{
				if (condiParalizacionNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,condiParalizacion);
				iIndex++;
			}

			// If the procRescEvac modified the SQL statement and the object should parse each variable.	
			if( procRescEvacModified )
			{
				if (procRescEvacNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,procRescEvac);
				iIndex++;
			}

			// If the codUsuarioAct modified the SQL statement and the object should parse each variable.	
			if( codUsuarioActModified )
			{
				if (codUsuarioActNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}

			// If the fecHorAct modified the SQL statement and the object should parse each variable.	
			if( fecHorActModified )
			{
				// The value is sent as a Timestamp built from its milliseconds, so any time part
				// held in fecHorAct reaches the column; only the null case uses Types.DATE.
				if (fecHorActNull)
			ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}

			// If the codAreaRp modified the SQL statement and the object should parse each variable.	
			if( codAreaRpModified )
			{
				if (codAreaRpNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codAreaRp);
				iIndex++;
			}

			// If the desAreaRp modified the SQL statement and the object should parse each variable.	
			if( desAreaRpModified )
			{
				if (desAreaRpNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desAreaRp);
				iIndex++;
			}

			/*
			* El optimist lock de un registro nuevo siempre empieza en 1
			*/
				ps.setLong(iIndex,1);
				// The field is set to 1 to match the row just written, so a later update() or
				// delete() can find it. resetModifiedFlags() below clears the modified flag that
				// this setter raises.
				setOptimistLock(1);
				iIndex++;

			// The flags are reset only after executeUpdate returns. If it throws, the finally
			// block still closes the statement and the object keeps its modified flags, so the
			// same insert can be tried again.
			ps.executeUpdate();
		}
		finally
		{
			if( ps!= null ) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	

	/**
	 *  Use this method to insert all fields of the object
	 *  using the current values.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *
	 */
	public boolean insertAll(Connection _connection)
	    throws SQLException
	{
		// Ignores the modified flags and binds all fourteen placeholders of SQL_INSERT_ALL in its
		// column order, writing SQL NULL for every column whose null flag is set.
		PreparedStatement ps= null;
		int iIndex= 1;

		try
		{
			ps= _connection.prepareStatement(SQL_INSERT_ALL);
			if (hcoRiesgosEspNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,hcoRiesgosEsp);
			iIndex++;
			if (idHcoPermTrabajoNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idHcoPermTrabajo);
			iIndex++;
			if (requiereRpNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				if ( requiereRp )
					ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
			iIndex++;
			if (codRecPreventivoNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,codRecPreventivo);
			iIndex++;
			if (desRecPreventivoNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desRecPreventivo);
			iIndex++;
			if (spmNull)
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				if ( spm )
					ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);
			iIndex++;
			if (observacionesNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,observaciones);
			iIndex++;
			if (condiParalizacionNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,condiParalizacion);
			iIndex++;
			if (procRescEvacNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,procRescEvac);
			iIndex++;
			if (codUsuarioActNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
			ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			iIndex++;

			if (codAreaRpNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codAreaRp);
			iIndex++;
			if (desAreaRpNull)
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,desAreaRp);
			iIndex++;
				// Parameter 14 is OPTIMIST_LOCK, fixed at 1 for a new row whatever the field held
				// before.
				ps.setLong(iIndex,1);
				setOptimistLock(1);
				iIndex++;
			ps.executeUpdate();
		}
		finally
		{
			if( ps!= null ) ps.close();
		}
		resetModifiedFlags();
		return true;
	}


	public boolean update(Connection _connection)
	    throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list the same way insert() builds its column list. hasColumnToUpdate
		// records whether any data column was modified; OPTIMIST_LOCK alone does not count, so an
		// object with no modified data columns runs no SQL and still returns true.
		StringBuffer strSet= new StringBuffer(260);
		char cFirstTime= ' ';
		boolean hasColumnToUpdate= false;
		// Holds the version that update() writes, and is copied into the field only after the row
		// has been changed.
		long lNextOptimistLock= 1;

		if ( hcoRiesgosEspModified )
		{
			strSet.append(cFirstTime);
			strSet.append("HCO_RIESGOS_ESP");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( idHcoPermTrabajoModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( requiereRpModified )
		{
			strSet.append(cFirstTime);
			strSet.append("REQUIERE_RP");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( codRecPreventivoModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_REC_PREVENTIVO");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( desRecPreventivoModified )
		{
			strSet.append(cFirstTime);
			strSet.append("DES_REC_PREVENTIVO");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( spmModified )
		{
			strSet.append(cFirstTime);
			strSet.append("SPM");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( observacionesModified )
		{
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( condiParalizacionModified )
		{
			strSet.append(cFirstTime);
			strSet.append("CONDI_PARALIZACION");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( procRescEvacModified )
		{
			strSet.append(cFirstTime);
			strSet.append("PROC_RESC_EVAC");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( codUsuarioActModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( fecHorActModified )
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( codAreaRpModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_AREA_RP");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		if ( desAreaRpModified )
		{
			strSet.append(cFirstTime);
			strSet.append("DES_AREA_RP");
			strSet.append("=?");
			cFirstTime= ',';
			hasColumnToUpdate= true;
		}
		/*
		* Add Optimist lock to the update
		*/
			strSet.append(cFirstTime);
			// The lock column always follows the data columns, so its new value is bound right
			// after the last data parameter.
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence= new StringBuffer(83 + strSet.length());

			strSentence.append("UPDATE CENOPE_PTCC_HCO_RIESGOS_ESP SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the current hcoRiesgosEsp field and the version the object
			// held before this update.
			strSentence.append(" WHERE HCO_RIESGOS_ESP=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate= null;
			int iIndex= 1;

			try
			{
				psUpdate= _connection.prepareStatement(strSentence.toString());
				if( hcoRiesgosEspModified )
				{
					if (hcoRiesgosEspNull)
			psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				psUpdate.setLong(iIndex,hcoRiesgosEsp);
					iIndex++;
				}
				if( idHcoPermTrabajoModified )
				{
					if (idHcoPermTrabajoNull)
			psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				psUpdate.setLong(iIndex,idHcoPermTrabajo);
					iIndex++;
				}
				if( requiereRpModified )
				{
					if (requiereRpNull)
			psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				if ( requiereRp )
					psUpdate.setInt(iIndex,1);
				else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if( codRecPreventivoModified )
				{
					if (codRecPreventivoNull)
			psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				psUpdate.setLong(iIndex,codRecPreventivo);
					iIndex++;
				}
				if( desRecPreventivoModified )
				{
					if (desRecPreventivoNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,desRecPreventivo);
					iIndex++;
				}
				if( spmModified )
				{
					if (spmNull)
			psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				if ( spm )
					psUpdate.setInt(iIndex,1);
				else psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if( observacionesModified )
				{
					if (observacionesNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,observaciones);
					iIndex++;
				}
				if( condiParalizacionModified )
				{
					if (condiParalizacionNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,condiParalizacion);
					iIndex++;
				}
				if( procRescEvacModified )
				{
					if (procRescEvacNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,procRescEvac);
					iIndex++;
				}
				if( codUsuarioActModified )
				{
					if (codUsuarioActNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if( fecHorActModified )
				{
					if (fecHorActNull)
			psUpdate.setNull(iIndex,java.sql.Types.DATE);
			else
				psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if( codAreaRpModified )
				{
					if (codAreaRpNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,codAreaRp);
					iIndex++;
				}
				if( desAreaRpModified )
				{
					if (desAreaRpNull)
			psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				psUpdate.setString(iIndex,desAreaRp);
					iIndex++;
				}
				/*
				* Incrementamos el optimist lock (vuelve a 1 tras 99)
				*/
				if( optimistLock < ((long)99) )
					lNextOptimistLock= optimistLock + ((long)1);
				else lNextOptimistLock= ((long)1);
				// Values below 99 go up by one and 99 wraps to 1; for example, 7 becomes 8 and 99
				// becomes 1.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// The key and then the old version follow the SET parameters. Example with only
				// spm modified and optimistLock 7: the parameters are 1 or 0, then 8, then the
				// key, then 7.
				psUpdate.setLong(iIndex,hcoRiesgosEsp);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero affected rows means no row has this key with this version: either the row
				// is gone or another writer already advanced OPTIMIST_LOCK. The exception leaves
				// the object's lock and flags unchanged.
				if ( psUpdate.executeUpdate()== 0 )
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_RIESGOS_ESP");
			}
			finally
			{
				if( psUpdate!= null ) psUpdate.close();
			}
			// Reached only when a row was updated, so the object now carries the stored version
			// and has no modified flags.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	

	/**
	 *  Use this method to delete the object from the database.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *
	 */
	public boolean delete(Connection _connection)
	    throws SQLException, GcgcCorruptedRegisterException
	{
		// Binds the key and the current version into SQL_DELETE; the same zero-row rule as in
		// update() applies.
		PreparedStatement ps= null;
		int iIndex= 1;

		try
		{
			ps= _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,hcoRiesgosEsp);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			
			if ( ps.executeUpdate()== 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_RIESGOS_ESP");
		}
		finally
		{
			if( ps!= null ) ps.close();
		}
		// The field values stay as they were; only the modified flags change.
		setModifiedFlags();
		return true;
	}

	/**
	 *  Use this method to read a bean from a data base.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *
	 */
	public static CenopePtccHcoRiesgosEsp  read(Connection _connection, long _hcoRiesgosEsp) throws SQLException
	{
		// Returns a populated object when a row with the given key exists, and null otherwise.
		CenopePtccHcoRiesgosEsp refCenopePtccHcoRiesgosEsp = new CenopePtccHcoRiesgosEsp ();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex,_hcoRiesgosEsp);
		iIndex++;
		ResultSet rs= ps.executeQuery();

		if( rs.next() )
		{
			refCenopePtccHcoRiesgosEsp.loadResultSet(rs);
		}
		else
			refCenopePtccHcoRiesgosEsp = null;

		ps.close();
		return refCenopePtccHcoRiesgosEsp;
	}

	public void loadResultSet(ResultSet _rs)
	    throws SQLException
	{
		// Reads the current row of _rs by column name, so the result set must contain every
		// column, as SELECT * does. Each wasNull() call must come directly after the getter for
		// its own column, because it refers to the last value read.
		hcoRiesgosEsp= _rs.getLong("HCO_RIESGOS_ESP");
		hcoRiesgosEspNull= _rs.wasNull();
		idHcoPermTrabajo= _rs.getLong("ID_HCO_PERM_TRABAJO");
		idHcoPermTrabajoNull= _rs.wasNull();
		// getBoolean converts the stored number to a boolean. A SQL NULL gives false, with the
		// null flag set.
		requiereRp= _rs.getBoolean("REQUIERE_RP");
		requiereRpNull= _rs.wasNull();
		codRecPreventivo= _rs.getLong("COD_REC_PREVENTIVO");
		codRecPreventivoNull= _rs.wasNull();
		desRecPreventivo= _rs.getString("DES_REC_PREVENTIVO");
		desRecPreventivoNull= _rs.wasNull();
		spm= _rs.getBoolean("SPM");
		spmNull= _rs.wasNull();
		observaciones= _rs.getString("OBSERVACIONES");
		observacionesNull= _rs.wasNull();
		condiParalizacion= _rs.getString("CONDI_PARALIZACION");
		condiParalizacionNull= _rs.wasNull();
		procRescEvac= _rs.getString("PROC_RESC_EVAC");
		procRescEvacNull= _rs.wasNull();
		codUsuarioAct= _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull= _rs.wasNull();
		// The column is read twice. When a value exists, wasNull() below refers to the second
		// getDate call and gives false. When the value is null, it refers to the first call and
		// gives true.
		if (_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct= new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
				fecHorAct=null;
		fecHorActNull= _rs.wasNull();
		optimistLock= _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull= _rs.wasNull();
		codAreaRp= _rs.getString("COD_AREA_RP");
		codAreaRpNull= _rs.wasNull();
		desAreaRp= _rs.getString("DES_AREA_RP");
		desAreaRpNull= _rs.wasNull();
		// A freshly loaded object has no modified columns, so update() right after loading writes
		// nothing until a setter is called.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted as SQL text after WHERE and ORDER BY, so they must be valid
	 * fragments for this table; null or blank values are left out. All matching rows are loaded
	 * into the Vector before the result set and statement are closed.
	 */
	public static Vector search (Connection _connection,
	                            String _where,
	                            String _sort)
	    throws SQLException
	{
		String query= "SELECT * FROM CENOPE_PTCC_HCO_RIESGOS_ESP ";

		if ( (_where!= null) && (_where.trim().length()>0) )
			query= query+"WHERE "+_where+" ";
		if ( (_sort!= null) && (_sort.trim().length()>0) )
			query= query+" ORDER BY "+_sort+" ";

		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);

		Vector myCenopePtccHcoRiesgosEspes= new Vector();

		while( ls_rs.next() )
		{
			CenopePtccHcoRiesgosEsp myCenopePtccHcoRiesgosEsp= new CenopePtccHcoRiesgosEsp();
			myCenopePtccHcoRiesgosEsp.loadResultSet(ls_rs);
			myCenopePtccHcoRiesgosEspes.addElement(myCenopePtccHcoRiesgosEsp);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePtccHcoRiesgosEspes;
	}

	/**
	 *  Use this method to make searchs throught a cursor.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *  @param _where The <i>where criteria</i>.
	 *  @param _sort The <i>order by criteria</i>.
	 *  @return an iterator of <code>CenopePtccHcoRiesgosEsp</code>.
	 *
	 */
	public static ISQLIterator searchIterator(Connection _connection,
	                                        String _where,
	                                        String _sort)
	    throws SQLException
	{
		// Unlike search(), this leaves the statement and result set open and lets SQLIterator load
		// rows one at a time. The caller must call close() on the iterator to release them.
		String query= "SELECT * FROM CENOPE_PTCC_HCO_RIESGOS_ESP ";

		if ( (_where!= null) && (_where.trim().length()>0) )
			query= query+"WHERE "+_where+" ";
		if ( (_sort!= null) && (_sort.trim().length()>0) )
			query= query+" ORDER BY "+_sort+" ";

		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);


		ISQLIterator itCenopePtccHcoRiesgosEspes= new SQLIterator(ls_rs);

		return itCenopePtccHcoRiesgosEspes;
	}
	/**
	 *  Use this method to make a count from the table.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *  @param _where The criteria.
	 *  @return The number of rows that the criteria found.
	 *
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) always returns exactly one row, so next() is called without checking it; when
		// nothing matches, the result is 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_RIESGOS_ESP ";

		if ( _where != null && ( _where.trim().length() > 0 ) )
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 *  Summarizes all a column that match the criteria.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *  @param _where The <i>where criteria</i>.
	 *  @param _columnName The column to summarize.
	 *  @return The sum of all values of a column that matchs the criteria.
	 *
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// SUM over no rows, or over only NULL values, gives SQL NULL, which getDouble reports as
		// 0.0. An empty match therefore looks the same as a real zero sum.
		String query= "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_HCO_RIESGOS_ESP ";

		if ( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";

		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);

		ls_rs.next();

		double ld_sumatory= ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 *  Makes a function that match the criteria.
	 *
	 *  @param _connection The <code>Connection</code> to use.
	 *  @param _where The <i>where criteria</i>.
	 *  @param _columnName The column the function is applied to.
	 *  @param _function The function, example: avg, sum.
	 *  @return The function of the values that matchs the criteria.
	 *
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// _function and _columnName are placed into the SQL text as given. When a row comes back,
		// a BigDecimal result becomes a Double, a Timestamp becomes a java.sql.Date with the same
		// milliseconds, other types pass through, and a NULL aggregate gives null.
		String query= "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_HCO_RIESGOS_ESP ";

		if ( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";

		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs= myStatement.executeQuery(query);
		Object obj_result= null;

		if( ls_rs.next() )
		{
			obj_result= ls_rs.getObject("CALCULATION");

			if( obj_result instanceof BigDecimal )
				obj_result= new Double( ((BigDecimal)obj_result).doubleValue() );
			else if( obj_result instanceof Timestamp )
				obj_result= new Date( ((Timestamp)obj_result).getTime() );
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// For example, maxByCriteria(c, "ID_HCO_PERM_TRABAJO=5", "OPTIMIST_LOCK") runs SELECT
		// MAX(OPTIMIST_LOCK) AS CALCULATION over the rows with ID_HCO_PERM_TRABAJO=5, and returns
		// a Double when the driver yields a BigDecimal.
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		// Asks the default sequence generator for a value of cenope_seq_ptcc_hco_riesgos on the
		// given connection and stores it as the key, which marks HCO_RIESGOS_ESP modified so
		// insert() includes it.
		setHcoRiesgosEsp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_ptcc_hco_riesgos",this.getClass().getName(),_connection));
	}
	
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool only for the sequence call, and returns it in
		// finally even when the call fails.
		Pool refPool= Pool.getInstance();
		Connection conn= null;		
		try
		{
			conn= refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn!= null) refPool.freeConnection(conn);
		}
	}
	
	/**
	 * Reads one row ahead: ne records whether the result set is on a row not yet handed out. The
	 * constructor moves to the first row, so an empty result makes hasNext() false from the start.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator (ResultSet _rs) throws SQLException
		{ rs= _rs; ne= rs.next();}

		public boolean hasNext() throws SQLException
		{return ne;}

		public Object next() throws SQLException
		{
			if (hasNext()) {
				// Loads the current row before advancing, so each call returns a new object for
				// the next row; once the rows run out, it throws NoSuchElementException.
				CenopePtccHcoRiesgosEsp myCenopePtccHcoRiesgosEsp= new CenopePtccHcoRiesgosEsp ();
				myCenopePtccHcoRiesgosEsp.loadResultSet(rs);
				ne= rs.next();
				return myCenopePtccHcoRiesgosEsp;
			} else throw new NoSuchElementException ();
		}

		/**
		 * Closes the result set and then the statement that produced it, releasing what
		 * searchIterator() left open.
		 */
		public void close() throws SQLException
		{Statement st = rs.getStatement();rs.close();st.close();}
	}

} // Fin de la clase CenopePtccHcoRiesgosEsp
