/*
 * Maps one row of table CENSHP_CFG_PRECISION to an object, keeping for each of its eleven columns
 * a value, a Null flag and a Modified flag. Setters mark columns modified. insert and update build
 * SQL from only the modified columns and bind values in that same column order, while insertAll
 * writes every column through a fixed statement. read, search and SQLIterator fill objects through
 * loadResultSet, which clears the Modified flags. OPTIMIST_LOCK acts as a row version: inserts
 * start it at 1, and update and delete only touch the row whose ID_PREC and version still match,
 * throwing GcgcCorruptedRegisterException when none does. Static helpers count, sum or take
 * MAX/MIN over rows chosen by caller-supplied WHERE text, and newId draws a key from a database
 * sequence.
 */
package com.cydenex.ocen.shp.persistence;

import java.sql.Date;
import java.sql.PreparedStatement;

/**
 * A new instance starts with every column null and unmodified, so insert on it writes only
 * FEC_HOR_ACT and OPTIMIST_LOCK.
 */
public class CenshpCfgPrecision
{



  	/**
  	 * Each column is held as three fields: the value, a Null flag (true until a setter or
  	 * loadResultSet supplies a value) and a Modified flag that decides whether insert and update
  	 * write the column. For long columns SQL NULL is held as 0 with the Null flag set, so check
  	 * isNull before trusting a 0.
  	 */
  	private long idPrec;
	private boolean idPrecNull=true;
	private boolean idPrecModified=false;
	private String magnitud;
	private boolean magnitudNull=true;
	private boolean magnitudModified=false;
	private String fCp;
	private boolean fCpNull=true;
	private boolean fCpModified=false;
	private long decimales;
	private boolean decimalesNull=true;
	private boolean decimalesModified=false;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	/**
	 * Version counter for optimistic locking: insert and insertAll write 1, update writes the next
	 * value while matching the current one, and delete matches the current one.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private String descripcion;
	private boolean descripcionNull=true;
	private boolean descripcionModified=false;
	private String formato;
	private boolean formatoNull=true;
	private boolean formatoModified=false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull=true;
	private boolean fecHorCreacionModified=false;
	private String programaAct;
	private boolean programaActNull=true;
	private boolean programaActModified=false;

	/**
	 * Constant to build SQL insert.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENSHP_CFG_PRECISION(ID_PREC,MAGNITUD,F_CP,DECIMALES,FEC_HOR_ACT,COD_USUARIO_ACT,DESCRIPCION,FORMATO,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Constant to build SQL delete.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENSHP_CFG_PRECISION WHERE ID_PREC=? AND OPTIMIST_LOCK=?";

	/**
	 * Constant to build SQL read.
	 */
	private final static String SQL_READ = "SELECT * FROM CENSHP_CFG_PRECISION WHERE ID_PREC=?";


    public CenshpCfgPrecision(){}
	public long getIdPrec(){
		return idPrec;
	}
		
	/**
	 * update binds this same field both in its SET list and in its WHERE clause, so changing the
	 * key before update looks the row up by the new value.
	 */
	public void setIdPrec(long _idPrec){
		idPrec=_idPrec;
		idPrecModified=true;
		idPrecNull=false;
	}
		
	/**
	 * A null long is stored as 0 but flagged both null and modified, so insert and update bind SQL
	 * NULL rather than 0.
	 */
	public void setNullIdPrec(){
		idPrec=0;
		idPrecModified=true;
		idPrecNull=true;
	}
		
	/**
	 * Sum of ID_PREC over the rows matching _where, computed by sumByCriteria.
	 */
	public static double sumIdPrec(java.sql.Connection _connection,String _where)throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_PREC");
	}
	
	public boolean isNullIdPrec(){
		return idPrecNull;
	}
    
	/**
	 * Returns "" both for a null value and for the literal text "null", so the result cannot tell
	 * these apart from an empty string; isNullMagnitud reports the actual null state.
	 */
	public String getMagnitud(){
		if(magnitud==null)
			return "";
		if(magnitud.equals("null"))
			return "";
		return magnitud;
	}
		
	public void setMagnitud(String _magnitud){
		magnitud=_magnitud;
		magnitudModified=true;
		// The Null flag follows the argument, so setMagnitud(null) has the same effect as
		// setNullMagnitud.
		magnitudNull=_magnitud==null;
	}
		
	public void setNullMagnitud(){
		magnitud=null;
		magnitudModified=true;
		magnitudNull=true;
	}
		
	public boolean isNullMagnitud(){
		return magnitudNull;
	}
    
	public String getFCp(){
		if(fCp==null)
			return "";
		if(fCp.equals("null"))
			return "";
		return fCp;
	}
		
	public void setFCp(String _fCp){
		fCp=_fCp;
		fCpModified=true;
		fCpNull=_fCp==null;
	}
		
	public void setNullFCp(){
		fCp=null;
		fCpModified=true;
		fCpNull=true;
	}
		
	public boolean isNullFCp(){
		return fCpNull;
	}
    
	public long getDecimales(){
		return decimales;
	}
		
	public void setDecimales(long _decimales){
		decimales=_decimales;
		decimalesModified=true;
		decimalesNull=false;
	}
		
	public void setNullDecimales(){
		decimales=0;
		decimalesModified=true;
		decimalesNull=true;
	}
		
	public static double sumDecimales(java.sql.Connection _connection,String _where)throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"DECIMALES");
	}
	
	public boolean isNullDecimales(){
		return decimalesNull;
	}
    
	public Date getFecHorAct(){
		return fecHorAct;
	}
		
	public void setFecHorAct(Date _fecHorAct){
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=_fecHorAct==null;
	}
		
	/**
	 * Stores the date exactly as setFecHorAct does, with no conversion.
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=_fecHorAct==null;
	}
		
	public void setNullFecHorAct(){
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}
		
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}
    
	public String getCodUsuarioAct(){
		if(codUsuarioAct==null)
			return "";
		if(codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}
		
	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=_codUsuarioAct==null;
	}
		
	public void setNullCodUsuarioAct(){
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}
		
	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}
    
	public long getOptimistLock(){
		return optimistLock;
	}
		
	public void setOptimistLock(long _optimistLock){
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
		
	public void setNullOptimistLock(){
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
		
	public static double sumOptimistLock(java.sql.Connection _connection,String _where)throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
    
	public String getDescripcion(){
		if(descripcion==null)
			return "";
		if(descripcion.equals("null"))
			return "";
		return descripcion;
	}
		
	public void setDescripcion(String _descripcion){
		descripcion=_descripcion;
		descripcionModified=true;
		descripcionNull=_descripcion==null;
	}
		
	public void setNullDescripcion(){
		descripcion=null;
		descripcionModified=true;
		descripcionNull=true;
	}
		
	public boolean isNullDescripcion(){
		return descripcionNull;
	}
    
	public String getFormato(){
		if(formato==null)
			return "";
		if(formato.equals("null"))
			return "";
		return formato;
	}
		
	public void setFormato(String _formato){
		formato=_formato;
		formatoModified=true;
		formatoNull=_formato==null;
	}
		
	public void setNullFormato(){
		formato=null;
		formatoModified=true;
		formatoNull=true;
	}
		
	public boolean isNullFormato(){
		return formatoNull;
	}
    
	public Date getFecHorCreacion(){
		return fecHorCreacion;
	}
		
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime instead of the argument and
	 * takes the Null flag from that result; setFecHorCreacionExtended stores the argument as
	 * given.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion){
		fecHorCreacion=isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified=true;
		fecHorCreacionNull=fecHorCreacion==null;
	}
		
	public void setFecHorCreacionExtended(Date _fecHorCreacion){
		fecHorCreacion=_fecHorCreacion;
		fecHorCreacionModified=true;
		fecHorCreacionNull=_fecHorCreacion==null;
	}
		
	public void setNullFecHorCreacion(){
		fecHorCreacion=null;
		fecHorCreacionModified=true;
		fecHorCreacionNull=true;
	}
		
	public boolean isNullFecHorCreacion(){
		return fecHorCreacionNull;
	}
    
	public String getProgramaAct(){
		if(programaAct==null)
			return "";
		if(programaAct.equals("null"))
			return "";
		return programaAct;
	}
		
	public void setProgramaAct(String _programaAct){
		programaAct=_programaAct;
		programaActModified=true;
		programaActNull=_programaAct==null;
	}
		
	public void setNullProgramaAct(){
		programaAct=null;
		programaActModified=true;
		programaActNull=true;
	}
		
	public boolean isNullProgramaAct(){
		return programaActNull;
	}
    
	/**
	 * Every field goes through a setter, so the copy has all Modified flags true and an insert of
	 * it writes every column. Strings pass through their getters, so a stored "null" text arrives
	 * as an empty, non-null string. Date objects are shared with the source, not cloned.
	 */
	public CenshpCfgPrecision copy(){
		CenshpCfgPrecision newObj=new CenshpCfgPrecision();

		if(idPrecNull)
			newObj.setNullIdPrec();
		else
			newObj.setIdPrec(getIdPrec());

		if(magnitudNull)
			newObj.setNullMagnitud();
		else
			newObj.setMagnitud(getMagnitud());

		if(fCpNull)
			newObj.setNullFCp();
		else
			newObj.setFCp(getFCp());

		if(decimalesNull)
			newObj.setNullDecimales();
		else
			newObj.setDecimales(getDecimales());

		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());

		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if(descripcionNull)
			newObj.setNullDescripcion();
		else
			newObj.setDescripcion(getDescripcion());

		if(formatoNull)
			newObj.setNullFormato();
		else
			newObj.setFormato(getFormato());

		// Uses the Extended setter so the creation date is copied unchanged instead of passing
		// through simpleDateWithoutTime again.
		if(fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(getFecHorCreacion());

		if(programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());

			return newObj;
	}

	/**
	 * Run after a successful insert, insertAll, update or load, so a later update only writes
	 * columns changed since then.
	 */
	protected void resetModifiedFlags(){
		this.idPrecModified   = false;
		this.magnitudModified = false;
		this.fCpModified      = false;
		this.decimalesModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.descripcionModified = false;
		this.formatoModified  = false;
		this.fecHorCreacionModified = false;
		this.programaActModified = false;
	}

	/**
	 * Run after delete, so that inserting the same object again writes every column.
	 */
	protected void setModifiedFlags(){
		this.idPrecModified   = true;
		this.magnitudModified = true;
		this.fCpModified      = true;
		this.decimalesModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.descripcionModified = true;
		this.formatoModified  = true;
		this.fecHorCreacionModified = true;
		this.programaActModified = true;
	}

	/**
	 * Names only the modified columns plus OPTIMIST_LOCK, then binds values in that order.
	 * Example: on a new object after setIdPrec(7) and setMagnitud("m"), fecHorAct is filled with
	 * the current time. The column list becomes "ID_PREC","MAGNITUD","FEC_HOR_ACT","OPTIMIST_LOCK"
	 * and the values become ?,?,?,?. Indexes 1 to 3 get 7, "m" and the timestamp, and index 4 gets
	 * 1.
	 */
	public boolean insert(java.sql.Connection _connection)throws java.sql.SQLException{
		StringBuffer strColumns=new StringBuffer(146);
		StringBuffer strValues=new StringBuffer(33);
		// Separator written before each column and placeholder: a space for the first one and a
		// comma after that.
		char cFirstTime=' ';
		// An unset update time is filled with the current time before the columns are chosen, so
		// FEC_HOR_ACT is always part of the insert.
		if(!fecHorActModified)
			this.setFecHorAct(new Date(System.currentTimeMillis()));

		if(idPrecModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PREC");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(magnitudModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("MAGNITUD");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fCpModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("F_CP");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(decimalesModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DECIMALES");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fecHorActModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(codUsuarioActModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(descripcionModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DESCRIPCION");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(formatoModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FORMATO");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fecHorCreacionModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(programaActModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		// OPTIMIST_LOCK is appended without a condition and after all optional columns, so the
		// binding section must bind it last.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');

		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		// 44 is the length of the fixed text: 33 for the INSERT INTO prefix, 10 for ") VALUES ("
		// and 1 for the closing parenthesis. It only sizes the buffer.
		StringBuffer strSentence=new StringBuffer(44+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSHP_CFG_PRECISION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			// Binding order must mirror the column order built above; iIndex advances only for
			// columns that were included.
			if(idPrecModified){
				if(idPrecNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex,idPrec);
				iIndex++;
			}
			if(magnitudModified){
				if(magnitudNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,magnitud);
				iIndex++;
			}
			if(fCpModified){
				if(fCpNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,fCp);
				iIndex++;
			}
			if(decimalesModified){
				if(decimalesNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex,decimales);
				iIndex++;
			}
			if(fecHorActModified){
				// Dates are bound as a Timestamp built from getTime, so any time of day held in
				// the value is sent.
				if(fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codUsuarioActModified){
				if(codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if(descripcionModified){
				if(descripcionNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,descripcion);
				iIndex++;
			}
			if(formatoModified){
				if(formatoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,formato);
				iIndex++;
			}
			if(fecHorCreacionModified){
				if(fecHorCreacionNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				iIndex++;
			}
			if(programaActModified){
				if(programaActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,programaAct);
				iIndex++;
			}
			// A new row always starts at version 1, and the object's counter is set to match so a
			// following update or delete finds the row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		// Modified flags are cleared only when executeUpdate returned without throwing; after a
		// failure they stay set.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eleven columns through SQL_INSERT_ALL, whose column order the bindings follow,
	 * and ignores the Modified flags. Unlike insert it does not fill FEC_HOR_ACT, so an unset
	 * update time is stored as NULL.
	 */
	public boolean insertAll(java.sql.Connection _connection)throws java.sql.SQLException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(idPrecNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
			ps.setLong(iIndex,idPrec);iIndex++;
			if(magnitudNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
			ps.setString(iIndex,magnitud);iIndex++;
			if(fCpNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
			ps.setString(iIndex,fCp);iIndex++;
			if(decimalesNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
			ps.setLong(iIndex,decimales);iIndex++;
			if(fecHorActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
			ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));iIndex++;
			if(codUsuarioActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
			ps.setString(iIndex,codUsuarioAct);iIndex++;
			if(descripcionNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
			ps.setString(iIndex,descripcion);iIndex++;
			if(formatoNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
			ps.setString(iIndex,formato);iIndex++;
			if(fecHorCreacionNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
			ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));iIndex++;
			if(programaActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
			ps.setString(iIndex,programaAct);iIndex++;
			// OPTIMIST_LOCK is the eleventh placeholder and always gets 1.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sets the modified columns and the next OPTIMIST_LOCK on the row whose ID_PREC and
	 * OPTIMIST_LOCK equal this object's fields. A zero row count means no row has that key at that
	 * version, for example because another update advanced it after this object was read. In that
	 * case GcgcCorruptedRegisterException is thrown and the object's version and flags are left
	 * unchanged.
	 */
	public boolean update(java.sql.Connection _connection)throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		StringBuffer strSet=new StringBuffer(168);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		// Next version value, worked out inside the try from the current optimistLock.
		long lNextOptimistLock=1;
		if(!fecHorActModified)
			this.setFecHorAct(new Date(System.currentTimeMillis()));

		if(idPrecModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PREC");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(magnitudModified){
			strSet.append(cFirstTime);
			strSet.append("MAGNITUD");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(fCpModified){
			strSet.append(cFirstTime);
			strSet.append("F_CP");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(decimalesModified){
			strSet.append(cFirstTime);
			strSet.append("DECIMALES");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(fecHorActModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(codUsuarioActModified){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(descripcionModified){
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(formatoModified){
			strSet.append(cFirstTime);
			strSet.append("FORMATO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(fecHorCreacionModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(programaActModified){
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate){
			// 68 is the length of the fixed text: 32 for the UPDATE ... SET prefix and 36 for the
			// WHERE clause.
			StringBuffer strSentence=new StringBuffer(68+strSet.length());
			strSentence.append("UPDATE CENSHP_CFG_PRECISION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PREC=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if(idPrecModified){
					if(idPrecNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex,idPrec);
					iIndex++;
				}
				if(magnitudModified){
					if(magnitudNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,magnitud);
					iIndex++;
				}
				if(fCpModified){
					if(fCpNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,fCp);
					iIndex++;
				}
				if(decimalesModified){
					if(decimalesNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex,decimales);
					iIndex++;
				}
				if(fecHorActModified){
					if(fecHorActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if(codUsuarioActModified){
					if(codUsuarioActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if(descripcionModified){
					if(descripcionNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,descripcion);
					iIndex++;
				}
				if(formatoModified){
					if(formatoNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,formato);
					iIndex++;
				}
				if(fecHorCreacionModified){
					if(fecHorCreacionNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
					iIndex++;
				}
				if(programaActModified){
					if(programaActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,programaAct);
					iIndex++;
				}
				// The version cycles from 1 to 99: 5 becomes 6, 99 becomes 1, and an object whose
				// counter is 0 writes 1.
				if(this.optimistLock<99)
					lNextOptimistLock=this.optimistLock+1;
				else
					lNextOptimistLock=1;
				// After the SET columns the parameters are the new OPTIMIST_LOCK, then ID_PREC and
				// the current OPTIMIST_LOCK for the WHERE clause.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idPrec);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				if(psUpdate.executeUpdate()==0){
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_CFG_PRECISION");
				}
			}
			finally
			{
				if(psUpdate!=null)
					psUpdate.close();
			}
			// The object adopts the new version only after the row was updated, so it stays in
			// step with the database for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only when both ID_PREC and OPTIMIST_LOCK still match, and throws
	 * GcgcCorruptedRegisterException on a zero row count. Afterwards every Modified flag is set,
	 * so the same object can be inserted again with all of its columns.
	 */
	public boolean delete(java.sql.Connection _connection)throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPrec);iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0){
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_CFG_PRECISION");
			}
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a new object loaded from the row with the given key, with its Modified flags
	 * cleared, or null when no row has that key.
	 */
	public static CenshpCfgPrecision read(java.sql.Connection _connection,long _idPrec)throws java.sql.SQLException{
		CenshpCfgPrecision refCenshpCfgPrecision=new CenshpCfgPrecision();
 		PreparedStatement ps = null;
 		int iIndex = 1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPrec);iIndex++;
		java.sql.ResultSet rs=ps.executeQuery();
		if(rs.next())
			refCenshpCfgPrecision.loadResultSet(rs);
		else
			refCenshpCfgPrecision=null;
		ps.close();
		return refCenshpCfgPrecision;
	}

	/**
	 * Copies the current row by column name and calls wasNull right after each getter, so the Null
	 * flags reflect SQL NULL rather than the 0 or null the getter substitutes. It does not move
	 * the cursor; callers position it first.
	 */
	public void loadResultSet(java.sql.ResultSet _rs)throws java.sql.SQLException{
			idPrec=_rs.getLong("ID_PREC");
			idPrecNull=_rs.wasNull();
			magnitud=_rs.getString("MAGNITUD");
			magnitudNull=_rs.wasNull();
			fCp=_rs.getString("F_CP");
			fCpNull=_rs.wasNull();
			decimales=_rs.getLong("DECIMALES");
			decimalesNull=_rs.wasNull();
			// For a non-null date getDate is called a second time, and wasNull below reflects that
			// last call. Dates come back through getDate, while insert and update bind a
			// Timestamp.
			if(_rs.getDate("FEC_HOR_ACT")!=null)
				fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
				else fecHorAct=null;
			fecHorActNull=_rs.wasNull();
			codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
			codUsuarioActNull=_rs.wasNull();
			optimistLock=_rs.getLong("OPTIMIST_LOCK");
			optimistLockNull=_rs.wasNull();
			descripcion=_rs.getString("DESCRIPCION");
			descripcionNull=_rs.wasNull();
			formato=_rs.getString("FORMATO");
			formatoNull=_rs.wasNull();
			if(_rs.getDate("FEC_HOR_CREACION")!=null)
				fecHorCreacion=new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
				else fecHorCreacion=null;
			fecHorCreacionNull=_rs.wasNull();
			programaAct=_rs.getString("PROGRAMA_ACT");
			programaActNull=_rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are placed into the SQL text as given, without the WHERE or ORDER BY
	 * keywords; a null or blank value drops the clause. Every matching row is loaded into the
	 * Vector, which is empty when none match.
	 */
	public static java.util.Vector search(java.sql.Connection _connection,String _where,String _sort)throws java.sql.SQLException{
		String query = "SELECT * FROM CENSHP_CFG_PRECISION ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
			query=query+" ORDER BY "+_sort+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		java.util.Vector myCenshpCfgPrecisiones=new java.util.Vector();
		while( ls_rs.next() ){
			CenshpCfgPrecision myCenshpCfgPrecision=new CenshpCfgPrecision();
			myCenshpCfgPrecision.loadResultSet(ls_rs);
			myCenshpCfgPrecisiones.addElement(myCenshpCfgPrecision);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpCfgPrecisiones;
	}

	/**
	 * Returns an iterator over the open ResultSet instead of loading every row. The caller must
	 * call close on it to release the ResultSet and its Statement.
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,String _where,String _sort)throws java.sql.SQLException{
		String query = "SELECT * FROM CENSHP_CFG_PRECISION ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
			query=query+" ORDER BY "+_sort+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenshpCfgPrecisiones=new SQLIterator(ls_rs);
		return itCenshpCfgPrecisiones;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the unchecked next() finds the count.
	 */
	public static long countByCriteria(java.sql.Connection _connection,String _where)throws java.sql.SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CFG_PRECISION ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the sum getters, with the column name placed into the SQL text. getDouble returns
	 * 0 when SUM is NULL, so a criteria matching no rows gives 0.
	 */
	private static double sumByCriteria(java.sql.Connection _connection,String _where,String _columnName)throws java.sql.SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY" + " FROM CENSHP_CFG_PRECISION ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an aggregate such as MAX or MIN to a column. BigDecimal results become Double,
	 * Timestamp results become java.sql.Date, and other types are returned as the driver gives
	 * them. The result is null when there is no row or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection,String _where,String _columnName,String _function)throws java.sql.SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION" + " FROM CENSHP_CFG_PRECISION ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		java.sql.Statement myStatement=_connection.createStatement();
		java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()){
			obj_result=ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}else if(obj_result instanceof java.sql.Timestamp){
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName)throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName)throws java.sql.SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Reads one row ahead: ne is true while the ResultSet is positioned on a row that has not yet
	 * been returned.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator{
		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs)throws java.sql.SQLException{
			rs=_rs;
			ne=rs.next();
		}

		public boolean hasNext()throws java.sql.SQLException{
			return ne;
		}

		/**
		 * Loads the current row, then advances the cursor; once the rows run out it throws
		 * NoSuchElementException.
		 */
		public Object next()throws java.sql.SQLException{
			if(hasNext()){
				CenshpCfgPrecision myCenshpCfgPrecision=new CenshpCfgPrecision();
				myCenshpCfgPrecision.loadResultSet(rs);
				ne=rs.next();
				return myCenshpCfgPrecision;
			}
			else throw new java.util.NoSuchElementException();
		}

		/**
		 * Closes both the ResultSet and the Statement that searchIterator created for this query.
		 */
		public void close()throws java.sql.SQLException{
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();//this statement is only one.
		}
	}



	/**
	 * Fetches the next value of sequence CENSHP_SEQ_CFG_PRECISION and stores it with setIdPrec,
	 * which marks the key for insert; if the query returns no row, idPrec is left unchanged.
	 * Closing the Statement in finally also releases its ResultSet when the query throws.
	 */
	public void newId(java.sql.Connection _connection)throws java.sql.SQLException{
		java.sql.ResultSet rs=null;
		java.sql.Statement st=null;
		try{
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENSHP_SEQ_CFG_PRECISION.NEXTVAL FROM DUAL");
			if(rs.next()) setIdPrec(rs.getLong(1));
			rs.close();

		}	finally{
			if(st!=null)st.close();
		}
	}



	/**
	 * Borrows a connection from isf.db.Pool for the sequence query and returns it in finally,
	 * including when the query throws.
	 */
	public void newId()throws java.sql.SQLException{
		isf.db.Pool refPool=isf.db.Pool.getInstance();
		java.sql.Connection conn=null;
		try
		{
			conn=refPool.getConnection();

			newId(conn);
		}
		finally
		{
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}


}
