/*
 * Maps one row of table CENOPE_PTCC_RIESGOS_ESPECIALES to a mutable object and runs its SQL. Each
 * column has three fields: a value, a null flag and a modified flag. Setters mark a column
 * modified. insert and update put only modified columns into their statements. loadResultSet fills
 * every field from a row and clears the modified flags. OPTIMIST_LOCK is a version counter: insert
 * writes 1, and update and delete only touch the row whose key and current counter both match. The
 * static query helpers add caller text to the SQL as it stands, and newId takes the key from a
 * named sequence.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A freshly constructed object reports every column as null and none as modified. It only gains
 * content through setters, copy, newId or loadResultSet.
 */
public class CenopePtccRiesgosEspeciales {
	
    /**
     * Used by insertAll. Its 14 placeholders must stay in the same order as the bindings there,
     * with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_RIESGOS_ESPECIALES(RIESGOS_ESPECIALES,REQUIERE_RP,COD_REC_PREVENTIVO,DES_REC_PREVENTIVO,SPM,OBSERVACIONES,CONDI_PARALIZACION,PROC_RESC_EVAC,FEC_HOR_ACT,COD_USUARIO_ACT,ID_PERM_TRABAJO,COD_AREA_RP,DES_AREA_RP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Used by delete. Both the key and the version counter must match, so a row changed by someone
     * else since it was read is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE RIESGOS_ESPECIALES=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read, which binds the single key parameter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_RIESGOS_ESPECIALES WHERE RIESGOS_ESPECIALES=?";

	
	private long riesgosEspeciales;
	/**
	 * Null flags start true, and the primitive beside each holds 0 or false while null. Callers
	 * must therefore ask isNull to tell a real 0 or false from an absent value.
	 */
	private boolean riesgosEspecialesNull = true;
	/**
	 * Modified flags decide which columns insert and update write. They are cleared by
	 * resetModifiedFlags and all raised by setModifiedFlags.
	 */
	private boolean riesgosEspecialesModified = false;
	private boolean requiereRp;
	private boolean requiereRpNull = true;
	private boolean requiereRpModified = false;
	private long codRecPreventivo;
	private boolean codRecPreventivoNull = true;
	private boolean codRecPreventivoModified = false;
	private String desRecPreventivo;
	private boolean desRecPreventivoNull = true;
	private boolean desRecPreventivoModified = false;
	private boolean spm;
	private boolean spmNull = true;
	private boolean spmModified = false;
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;
	private String condiParalizacion;
	private boolean condiParalizacionNull = true;
	private boolean condiParalizacionModified = false;
	private String procRescEvac;
	private boolean procRescEvacNull = true;
	private boolean procRescEvacModified = false;
	/**
	 * Declared as java.sql.Date, but it can still carry a time of day when set through
	 * setFecHorActExtended or loaded from a row.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Version counter for optimistic locking. insert and update set it and compare it; it is not
	 * meant to be edited by callers between a read and an update.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	private String codAreaRp;
	private boolean codAreaRpNull = true;
	private boolean codAreaRpModified = false;
	private String desAreaRp;
	private boolean desAreaRpNull = true;
	private boolean desAreaRpModified = false;
	
	/**
	 * Returns 0 when the key is null; use isNullRiesgosEspeciales to tell that apart from a stored
	 * 0.
	 */
	public long getRiesgosEspeciales(){
		return this.riesgosEspeciales;
	}

	/**
	 * Keyword: PRIMARY KEY
	 */
	public void setRiesgosEspeciales(long _riesgosEspeciales){
		// Marks the key modified, so insert and update include RIESGOS_ESPECIALES in their column
		// list.
		this.riesgosEspeciales=_riesgosEspeciales;
		riesgosEspecialesModified = true;
		riesgosEspecialesNull = false;
	}
	
	/**
	 * Keyword: PRIMARY KEY
	 */
	public void setNullRiesgosEspeciales(){
		// Stores 0 but flags the column null, so insert and update bind SQL NULL rather than 0.
		this.riesgosEspeciales=0;
		riesgosEspecialesModified = true;
		riesgosEspecialesNull = true;
	}
	
	/**
	 * Keyword: PRIMARY KEY
	 */
	public static double sumRiesgosEspeciales(Connection _connection, String _where) throws SQLException{
		// Sums the key column over the rows matched by the raw WHERE text and returns the total as
		// a double.
		return sumByCriteria(_connection,_where,"RIESGOS_ESPECIALES");
	}
	
	/**
	 * Keyword: PRIMARY KEY
	 */
	public boolean isNullRiesgosEspeciales(){
		return riesgosEspecialesNull;
	}
	
	public boolean getRequiereRp(){
		return this.requiereRp;
	}

	public void setRequiereRp(boolean _requiereRp){
		// The flag is saved as 1 or 0 by insert, insertAll and update, and read back with
		// getBoolean.
		this.requiereRp=_requiereRp;
		requiereRpModified = true;
		requiereRpNull = false;
	}
	
	public void setNullRequiereRp(){
		// The primitive is reset to false, but the null flag makes the statements bind SQL NULL.
		this.requiereRp=false;
		requiereRpModified = true;
		requiereRpNull = true;
	}
	
	public static double sumRequiereRp(Connection _connection, String _where) throws SQLException{
		// Because true is stored as 1 and false as 0, this sum equals the number of matched rows
		// where REQUIERE_RP is true.
		return sumByCriteria(_connection,_where,"REQUIERE_RP");
	}
	
	public boolean isNullRequiereRp(){
		return requiereRpNull;
	}
	
	public long getCodRecPreventivo(){
		return this.codRecPreventivo;
	}

	public void setCodRecPreventivo(long _codRecPreventivo){
		this.codRecPreventivo=_codRecPreventivo;
		codRecPreventivoModified = true;
		codRecPreventivoNull = false;
	}
	
	public void setNullCodRecPreventivo(){
		this.codRecPreventivo=0;
		codRecPreventivoModified = true;
		codRecPreventivoNull = true;
	}
	
	public static double sumCodRecPreventivo(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"COD_REC_PREVENTIVO");
	}
	
	public boolean isNullCodRecPreventivo(){
		return codRecPreventivoNull;
	}
	
	public String getDesRecPreventivo(){
		// A null field and the literal text "null" both come back as an empty string. Only
		// isNullDesRecPreventivo tells whether the column is really null. Every String getter in
		// this class follows the same rule.
		if(this.desRecPreventivo == null)
			return "" ;
		else
			if(this.desRecPreventivo.equals("null"))
				return "" ;
		return this.desRecPreventivo;
	}
	public void setDesRecPreventivo(String _desRecPreventivo){
		this.desRecPreventivo=_desRecPreventivo;
		desRecPreventivoModified = true;
		// The null flag follows the argument, so passing null behaves like
		// setNullDesRecPreventivo. This holds for every String and date setter.
		desRecPreventivoNull = desRecPreventivo == null;
	}
	
	public void setNullDesRecPreventivo(){
		this.desRecPreventivo=null;
		desRecPreventivoModified = true;
		desRecPreventivoNull = true;
	}
	
	public boolean isNullDesRecPreventivo(){
		return desRecPreventivoNull;
	}
	
	public boolean getSpm(){
		return this.spm;
	}

	public void setSpm(boolean _spm){
		// Saved as 1 or 0, like requiereRp.
		this.spm=_spm;
		spmModified = true;
		spmNull = false;
	}
	
	public void setNullSpm(){
		this.spm=false;
		spmModified = true;
		spmNull = true;
	}
	
	public static double sumSpm(Connection _connection, String _where) throws SQLException{
		// Like sumRequiereRp, this counts the matched rows where SPM holds 1.
		return sumByCriteria(_connection,_where,"SPM");
	}
	
	public boolean isNullSpm(){
		return spmNull;
	}
	
	public String getObservaciones(){
		if(this.observaciones == null)
			return "" ;
		else
			if(this.observaciones.equals("null"))
				return "" ;
		return this.observaciones;
	}
	public void setObservaciones(String _observaciones){
		this.observaciones=_observaciones;
		observacionesModified = true;
		observacionesNull = observaciones == null;
	}
	
	public void setNullObservaciones(){
		this.observaciones=null;
		observacionesModified = true;
		observacionesNull = true;
	}
	
	public boolean isNullObservaciones(){
		return observacionesNull;
	}
	
	public String getCondiParalizacion(){
		if(this.condiParalizacion == null)
			return "" ;
		else
			if(this.condiParalizacion.equals("null"))
				return "" ;
		return this.condiParalizacion;
	}
	public void setCondiParalizacion(String _condiParalizacion){
		this.condiParalizacion=_condiParalizacion;
		condiParalizacionModified = true;
		condiParalizacionNull = condiParalizacion == null;
	}
	
	public void setNullCondiParalizacion(){
		this.condiParalizacion=null;
		condiParalizacionModified = true;
		condiParalizacionNull = true;
	}
	
	public boolean isNullCondiParalizacion(){
		return condiParalizacionNull;
	}
	
	public String getProcRescEvac(){
		if(this.procRescEvac == null)
			return "" ;
		else
			if(this.procRescEvac.equals("null"))
				return "" ;
		return this.procRescEvac;
	}
	public void setProcRescEvac(String _procRescEvac){
		this.procRescEvac=_procRescEvac;
		procRescEvacModified = true;
		procRescEvacNull = procRescEvac == null;
	}
	
	public void setNullProcRescEvac(){
		this.procRescEvac=null;
		procRescEvacModified = true;
		procRescEvacNull = true;
	}
	
	public boolean isNullProcRescEvac(){
		return procRescEvacNull;
	}
	
	public Date getFecHorAct(){
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct){
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// The null flag is taken from that result, not from the argument.
		this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	
	public void setFecHorActExtended(Date _fecHorAct){
		// Stores the argument unchanged. copy uses this setter so a clone keeps the exact value,
		// time part included.
		this.fecHorAct=_fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	
	public void setNullFecHorAct(){
		this.fecHorAct=null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}
	
	public String getCodUsuarioAct(){
		if(this.codUsuarioAct == null)
			return "" ;
		else
			if(this.codUsuarioAct.equals("null"))
				return "" ;
		return this.codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct){
		this.codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}
	
	public void setNullCodUsuarioAct(){
		this.codUsuarioAct=null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}
	
	public long getOptimistLock(){
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock){
		// Normally set only by insert, insertAll and update. Setting it by hand changes which row
		// version a later update or delete will match.
		this.optimistLock=_optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock(){
		this.optimistLock=0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		// Sums the version counters of the matched rows; each counter lies between 1 and 99 once
		// written by this class.
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	
	public long getIdPermTrabajo(){
		return this.idPermTrabajo;
	}

	public void setIdPermTrabajo(long _idPermTrabajo){
		this.idPermTrabajo=_idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}
	
	public void setNullIdPermTrabajo(){
		this.idPermTrabajo=0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}
	
	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_PERM_TRABAJO");
	}
	
	public boolean isNullIdPermTrabajo(){
		return idPermTrabajoNull;
	}
	
	public String getCodAreaRp(){
		if(this.codAreaRp == null)
			return "" ;
		else
			if(this.codAreaRp.equals("null"))
				return "" ;
		return this.codAreaRp;
	}
	public void setCodAreaRp(String _codAreaRp){
		this.codAreaRp=_codAreaRp;
		codAreaRpModified = true;
		codAreaRpNull = codAreaRp == null;
	}
	
	public void setNullCodAreaRp(){
		this.codAreaRp=null;
		codAreaRpModified = true;
		codAreaRpNull = true;
	}
	
	public boolean isNullCodAreaRp(){
		return codAreaRpNull;
	}
	
	public String getDesAreaRp(){
		if(this.desAreaRp == null)
			return "" ;
		else
			if(this.desAreaRp.equals("null"))
				return "" ;
		return this.desAreaRp;
	}
	public void setDesAreaRp(String _desAreaRp){
		this.desAreaRp=_desAreaRp;
		desAreaRpModified = true;
		desAreaRpNull = desAreaRp == null;
	}
	
	public void setNullDesAreaRp(){
		this.desAreaRp=null;
		desAreaRpModified = true;
		desAreaRpNull = true;
	}
	
	public boolean isNullDesAreaRp(){
		return desAreaRpNull;
	}
	
	/**
	 * Builds the clone through the public setters, so every column of the clone is flagged
	 * modified and a following insert writes all of them. String columns are copied through their
	 * getters, so a stored text "null" reaches the clone as an empty string while its null flag
	 * stays false.
	 */
	public CenopePtccRiesgosEspeciales copy(){
		
		CenopePtccRiesgosEspeciales newObj = new CenopePtccRiesgosEspeciales();
		
		
        if(riesgosEspecialesNull) 
            newObj.setNullRiesgosEspeciales();
        else
            newObj.setRiesgosEspeciales(getRiesgosEspeciales());
        if(requiereRpNull) 
            newObj.setNullRequiereRp();
        else
            newObj.setRequiereRp(getRequiereRp());
        if(codRecPreventivoNull) 
            newObj.setNullCodRecPreventivo();
        else
            newObj.setCodRecPreventivo(getCodRecPreventivo());
        if(desRecPreventivoNull) 
            newObj.setNullDesRecPreventivo();
        else
            newObj.setDesRecPreventivo(getDesRecPreventivo());
        if(spmNull) 
            newObj.setNullSpm();
        else
            newObj.setSpm(getSpm());
        if(observacionesNull) 
            newObj.setNullObservaciones();
        else
            newObj.setObservaciones(getObservaciones());
        if(condiParalizacionNull) 
            newObj.setNullCondiParalizacion();
        else
            newObj.setCondiParalizacion(getCondiParalizacion());
        if(procRescEvacNull) 
            newObj.setNullProcRescEvac();
        else
            newObj.setProcRescEvac(getProcRescEvac());
        // Uses the Extended setter so the time part is not stripped during copying.
        if(fecHorActNull) 
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if(codUsuarioActNull) 
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if(optimistLockNull) 
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if(idPermTrabajoNull) 
            newObj.setNullIdPermTrabajo();
        else
            newObj.setIdPermTrabajo(getIdPermTrabajo());
        if(codAreaRpNull) 
            newObj.setNullCodAreaRp();
        else
            newObj.setCodAreaRp(getCodAreaRp());
        if(desAreaRpNull) 
            newObj.setNullDesAreaRp();
        else
            newObj.setDesAreaRp(getDesAreaRp());

	
		return newObj;
	}

	
	/**
	 * Called after a successful insert, insertAll or update and after loading a row. A later
	 * update then writes only the columns changed since that point.
	 */
	protected void resetModifiedFlags(){
				
		this.riesgosEspecialesModified = false;
		this.requiereRpModified = false;
		this.codRecPreventivoModified = false;
		this.desRecPreventivoModified = false;
		this.spmModified = false;
		this.observacionesModified = false;
		this.condiParalizacionModified = false;
		this.procRescEvacModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.idPermTrabajoModified = false;
		this.codAreaRpModified = false;
		this.desAreaRpModified = false;
	}
	
	/**
	 * Called after delete so that inserting this object again writes every column.
	 */
	protected void setModifiedFlags(){
		
		this.riesgosEspecialesModified = true;
		this.requiereRpModified = true;
		this.codRecPreventivoModified = true;
		this.desRecPreventivoModified = true;
		this.spmModified = true;
		this.observacionesModified = true;
		this.condiParalizacionModified = true;
		this.procRescEvacModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.idPermTrabajoModified = true;
		this.codAreaRpModified = true;
		this.desAreaRpModified = true;
	}
	
	/**
	 * Builds an INSERT listing only modified columns, plus OPTIMIST_LOCK, which is always present.
	 * For example, after setRiesgosEspeciales and setSpm the statement is INSERT INTO
	 * CENOPE_PTCC_RIESGOS_ESPECIALES( "RIESGOS_ESPECIALES","SPM","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 * Columns left out receive whatever the database supplies.
	 */
	public boolean insert(Connection _connection) throws SQLException{

		// Both numbers are only initial capacities; the buffers grow if needed.
		StringBuffer strColumns = new StringBuffer(231);
		StringBuffer strValues = new StringBuffer(42);
		
		int iIndex;
		// Holds a space before the first column and a comma after it, so the list needs no
		// trimming afterwards.
		char cFirstTime = ' ';		
		if(riesgosEspecialesModified){
			strColumns.append(cFirstTime).append('\"').append("RIESGOS_ESPECIALES").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(requiereRpModified){
			strColumns.append(cFirstTime).append('\"').append("REQUIERE_RP").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(codRecPreventivoModified){
			strColumns.append(cFirstTime).append('\"').append("COD_REC_PREVENTIVO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(desRecPreventivoModified){
			strColumns.append(cFirstTime).append('\"').append("DES_REC_PREVENTIVO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(spmModified){
			strColumns.append(cFirstTime).append('\"').append("SPM").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(observacionesModified){
			strColumns.append(cFirstTime).append('\"').append("OBSERVACIONES").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(condiParalizacionModified){
			strColumns.append(cFirstTime).append('\"').append("CONDI_PARALIZACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(procRescEvacModified){
			strColumns.append(cFirstTime).append('\"').append("PROC_RESC_EVAC").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified){
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(codUsuarioActModified){
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(idPermTrabajoModified){
			strColumns.append(cFirstTime).append('\"').append("ID_PERM_TRABAJO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(codAreaRpModified){
			strColumns.append(cFirstTime).append('\"').append("COD_AREA_RP").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(desAreaRpModified){
			strColumns.append(cFirstTime).append('\"').append("DES_AREA_RP").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// The version column is added whether or not optimistLockModified is set, because insert
		// always writes a fresh counter.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		

		StringBuffer strSentence = new StringBuffer(54+strColumns.length()+strValues.length());
		
		strSentence.append("INSERT INTO CENOPE_PTCC_RIESGOS_ESPECIALES(")
			.append(strColumns)
			.append(") VALUES (")
			.append(strValues)
			.append(")");
		PreparedStatement ps = null;
		// Parameters are bound in the same column order used to build the SQL text. A new column
		// must be added at the same position in both sequences, or the values shift onto the wrong
		// columns.
		iIndex = 1;
		
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			if(riesgosEspecialesModified){
				if(riesgosEspecialesNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, riesgosEspeciales);
				iIndex++;
			}
			if(requiereRpModified){
				// Booleans are bound as the integers 1 and 0; a null boolean is bound as a NUMERIC
				// null.
				if(requiereRpNull) ps.setNull(iIndex, Types.NUMERIC);
				else if(requiereRp)
				ps.setInt(iIndex, 1);
				else
				ps.setInt(iIndex,0);
				iIndex++;
			}
			if(codRecPreventivoModified){
				if(codRecPreventivoNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, codRecPreventivo);
				iIndex++;
			}
			if(desRecPreventivoModified){
				if(desRecPreventivoNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,desRecPreventivo);
				iIndex++;
			}
			if(spmModified){
				if(spmNull) ps.setNull(iIndex, Types.NUMERIC);
				else if(spm)
				ps.setInt(iIndex, 1);
				else
				ps.setInt(iIndex,0);
				iIndex++;
			}
			if(observacionesModified){
				if(observacionesNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,observaciones);
				iIndex++;
			}
			if(condiParalizacionModified){
				if(condiParalizacionNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,condiParalizacion);
				iIndex++;
			}
			if(procRescEvacModified){
				if(procRescEvacNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,procRescEvac);
				iIndex++;
			}
			if(fecHorActModified){
				if(fecHorActNull) ps.setNull(iIndex, Types.DATE);
				else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codUsuarioActModified){
				if(codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if(idPermTrabajoModified){
				if(idPermTrabajoNull) ps.setNull(iIndex, Types.NUMERIC);
				else ps.setLong(iIndex, idPermTrabajo);
				iIndex++;
			}
			if(codAreaRpModified){
				if(codAreaRpNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,codAreaRp);
				iIndex++;
			}
			if(desAreaRpModified){
				if(desAreaRpNull) ps.setNull(iIndex, Types.VARCHAR);
				else ps.setString(iIndex,desAreaRp);
				iIndex++;
			}
					
			// The last placeholder is always OPTIMIST_LOCK, and a new row starts at version 1. The
			// object takes the value before executeUpdate runs, so it already holds 1 even if the
			// insert then fails.
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null) ps.close();
		}
		
		// Reached only when executeUpdate did not throw; on failure the modified flags stay as
		// they were.
		resetModifiedFlags();
		// Always returns true; every failure arrives as an SQLException.
		return true;
	}

    /**
     * Writes all 14 columns whatever their modified flags. Columns flagged null are written as SQL
     * NULL instead of being omitted, and the version column is forced to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
		
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(riesgosEspecialesNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, riesgosEspeciales);
			iIndex++;
			if(requiereRpNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setInt(iIndex, requiereRp?1:0);
			iIndex++;
			if(codRecPreventivoNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, codRecPreventivo);
			iIndex++;
			if(desRecPreventivoNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,desRecPreventivo);
			iIndex++;
			if(spmNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setInt(iIndex, spm?1:0);
			iIndex++;
			if(observacionesNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,observaciones);
			iIndex++;
			if(condiParalizacionNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,condiParalizacion);
			iIndex++;
			if(procRescEvacNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,procRescEvac);
			iIndex++;
			if(fecHorActNull) ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if(codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if(idPermTrabajoNull) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, idPermTrabajo);
			iIndex++;
			if(codAreaRpNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,codAreaRp);
			iIndex++;
			if(desAreaRpNull) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex,desAreaRp);
			iIndex++;
            
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
            ps.executeUpdate();
            
        } finally {
            if(ps!=null) ps.close();
        }
        
        resetModifiedFlags();
        return true;
    }
	/**
	 * Builds an UPDATE with a SET entry for each modified column plus OPTIMIST_LOCK. It matches
	 * the row by key and current version. If no column is modified, no statement runs and true is
	 * returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		
		
		StringBuffer strSet = new StringBuffer(259);
		int iIndex;
		char cFirstTime = ' ';
		// Tracks whether any data column was modified. The version column alone never causes an
		// UPDATE to run.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(riesgosEspecialesModified){
			strSet.append(cFirstTime).append("RIESGOS_ESPECIALES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(requiereRpModified){
			strSet.append(cFirstTime).append("REQUIERE_RP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codRecPreventivoModified){
			strSet.append(cFirstTime).append("COD_REC_PREVENTIVO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(desRecPreventivoModified){
			strSet.append(cFirstTime).append("DES_REC_PREVENTIVO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(spmModified){
			strSet.append(cFirstTime).append("SPM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(observacionesModified){
			strSet.append(cFirstTime).append("OBSERVACIONES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(condiParalizacionModified){
			strSet.append(cFirstTime).append("CONDI_PARALIZACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(procRescEvacModified){
			strSet.append(cFirstTime).append("PROC_RESC_EVAC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified){
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified){
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idPermTrabajoModified){
			strSet.append(cFirstTime).append("ID_PERM_TRABAJO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codAreaRpModified){
			strSet.append(cFirstTime).append("COD_AREA_RP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(desAreaRpModified){
			strSet.append(cFirstTime).append("DES_AREA_RP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Always appended; whether it is used depends on hasColumnToUpdate.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if(hasColumnToUpdate){
			
			StringBuffer strSentence = new StringBuffer(89+strSet.length());

			strSentence.append("UPDATE CENOPE_PTCC_RIESGOS_ESPECIALES SET ")
			.append(strSet)
			.append(" WHERE RIESGOS_ESPECIALES=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			iIndex = 1;
			
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(riesgosEspecialesModified){
					if(riesgosEspecialesNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, riesgosEspeciales);
					iIndex++;
				}
				if(requiereRpModified){
					if(requiereRpNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(requiereRp)
					psUpdate.setInt(iIndex, 1);
					else
					psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(codRecPreventivoModified){
					if(codRecPreventivoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, codRecPreventivo);
					iIndex++;
				}
				if(desRecPreventivoModified){
					if(desRecPreventivoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,desRecPreventivo);
					iIndex++;
				}
				if(spmModified){
					if(spmNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else if(spm)
					psUpdate.setInt(iIndex, 1);
					else
					psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if(observacionesModified){
					if(observacionesNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,observaciones);
					iIndex++;
				}
				if(condiParalizacionModified){
					if(condiParalizacionNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,condiParalizacion);
					iIndex++;
				}
				if(procRescEvacModified){
					if(procRescEvacNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,procRescEvac);
					iIndex++;
				}
				if(fecHorActModified){
					if(fecHorActNull) psUpdate.setNull(iIndex, Types.DATE);
					else psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if(codUsuarioActModified){
					if(codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if(idPermTrabajoModified){
					if(idPermTrabajoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPermTrabajo);
					iIndex++;
				}
				if(codAreaRpModified){
					if(codAreaRpNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,codAreaRp);
					iIndex++;
				}
				if(desAreaRpModified){
					if(desAreaRpNull) psUpdate.setNull(iIndex, Types.VARCHAR);
					else psUpdate.setString(iIndex,desAreaRp);
					iIndex++;
				}
				
				// The counter cycles from 1 to 99. For example, 5 becomes 6 and 99 wraps back to
				// 1.
				if(optimistLock<99)
					lNextOptimistLock = optimistLock+1;
				else
					lNextOptimistLock = 1;
				
				psUpdate.setLong(iIndex,lNextOptimistLock);				
				iIndex++;
				// The WHERE key is whatever the field holds now. If the key itself was changed
				// through setRiesgosEspeciales, the row is looked up under the new value.
				psUpdate.setLong(iIndex,this.getRiesgosEspeciales());
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				// Zero rows means no row has this key with this exact version, for example because
				// another writer has since raised the counter. The object then keeps its old
				// counter and its modified flags.
				if(psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_RIESGOS_ESPECIALES");
			}finally{
				if(psUpdate!=null) psUpdate.close();
			}
			
			// Only after a successful update does the object take the new counter, so a second
			// update on the same object matches the version just written.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		return true;
	}
	/**
	 * Deletes the row whose key and version both match. Zero rows raises
	 * GcgcCorruptedRegisterException, whose message reads "updated" for deletes as well.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.getRiesgosEspeciales());
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_RIESGOS_ESPECIALES");
		}finally{
			if(ps!=null) ps.close();
		}

		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise it returns an object loaded from the
	 * first row with no modified flags.
	 */
	public static CenopePtccRiesgosEspeciales read(Connection _connection,long _riesgosEspeciales) throws SQLException{
		CenopePtccRiesgosEspeciales refCenopePtccRiesgosEspeciales = new CenopePtccRiesgosEspeciales();
		ResultSet rs = null;
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_riesgosEspeciales);
		iIndex++;
		rs = ps.executeQuery();
		if(rs.next())
			refCenopePtccRiesgosEspeciales.loadResultSet(rs);
		else
			refCenopePtccRiesgosEspeciales = null;			
		// Closing the statement, as JDBC specifies, also closes the ResultSet it produced.
		ps.close();
		return refCenopePtccRiesgosEspeciales;
	}

	/**
	 * Reads the current row by column name. Each wasNull call must come right after the get of its
	 * own column, since it reports only the last value read. Ends with all modified flags cleared.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		riesgosEspeciales = _rs.getLong("RIESGOS_ESPECIALES");
		riesgosEspecialesNull = _rs.wasNull();
		// getBoolean turns the stored 1 or 0 back into true or false, matching how the write
		// methods save booleans.
		requiereRp = _rs.getBoolean("REQUIERE_RP");
		requiereRpNull = _rs.wasNull();
		codRecPreventivo = _rs.getLong("COD_REC_PREVENTIVO");
		codRecPreventivoNull = _rs.wasNull();
		desRecPreventivo = _rs.getString("DES_REC_PREVENTIVO");
		desRecPreventivoNull = _rs.wasNull();
		spm = _rs.getBoolean("SPM");
		spmNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		condiParalizacion = _rs.getString("CONDI_PARALIZACION");
		condiParalizacionNull = _rs.wasNull();
		procRescEvac = _rs.getString("PROC_RESC_EVAC");
		procRescEvacNull = _rs.wasNull();
		// getDate is called twice. The copy is a new java.sql.Date holding the same milliseconds.
		if(_rs.getDate("FEC_HOR_ACT")!= null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		// Reflects the second getDate call above, which read the same column.
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		codAreaRp = _rs.getString("COD_AREA_RP");
		codAreaRpNull = _rs.wasNull();
		desAreaRp = _rs.getString("DES_AREA_RP");
		desAreaRpNull = _rs.wasNull();

		resetModifiedFlags();
	}
	
	/**
	 * Appends the caller's WHERE and ORDER BY fragments to the SQL unchanged, without binding them
	 * as parameters. Callers pass them without the keywords, and null or blank text skips the
	 * clause. For example, ("ID_PERM_TRABAJO=7","RIESGOS_ESPECIALES") gives "... WHERE
	 * ID_PERM_TRABAJO=7  ORDER BY RIESGOS_ESPECIALES ". The result may be an empty Vector.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PTCC_RIESGOS_ESPECIALES ";
		if(_where != null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		if(_sort  != null &&  _sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";			
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccRiesgosEspecialeses = new Vector();
		while(ls_rs.next())
		{
			CenopePtccRiesgosEspeciales myCenopePtccRiesgosEspeciales = new CenopePtccRiesgosEspeciales();
			myCenopePtccRiesgosEspeciales.loadResultSet(ls_rs);
			myCenopePtccRiesgosEspecialeses.addElement(myCenopePtccRiesgosEspeciales);
			}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccRiesgosEspecialeses;
	}

		
	/**
	 * Get a ISQLIterator for iterating through table rows.
	 * NEVER forget to call close() method to ISQLIterator for freeing resources
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException{
		// Builds the same SQL text as search but does not load the rows or close the statement.
		// Both stay open until the returned iterator's close is called.
		String query = "SELECT * FROM CENOPE_PTCC_RIESGOS_ESPECIALES ";
		if(_where != null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		if(_sort  != null &&  _sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";			
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator reads its first row during construction, so an empty result shows up at
		// once as hasNext being false.
		ISQLIterator itCenopePtccRiesgosEspecialeses= new SQLIterator(ls_rs);
		
		return itCenopePtccRiesgosEspecialeses;
	}
	
	/**
	 * Counts matched rows using the same raw WHERE handling as search.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_RIESGOS_ESPECIALES ";
		if(_where != null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the public sum methods, which pass fixed column names. If no rows match, SUM
	 * yields SQL NULL, and getDouble reports that as 0.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_RIESGOS_ESPECIALES ";
		if(_where != null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Applies an aggregate such as MAX or MIN to a caller-named column. BigDecimal results become
	 * Double and Timestamp results become java.sql.Date with the same milliseconds. Any other type
	 * is returned as the driver delivers it, and null comes back when no value exists.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_RIESGOS_ESPECIALES ";
		if(_where != null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Both the column name and the WHERE text are inserted into the SQL as given.
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	public void newId(Connection _connection) throws SQLException{
		// Asks the default sequence generator for the next value of "cenope_seq_ptcc_riesgos_esp",
		// passing this class's name. The value is stored through setRiesgosEspeciales, so the key
		// becomes non-null and modified ready for insert.
		setRiesgosEspeciales(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_ptcc_riesgos_esp",this.getClass().getName(),_connection));
	}

	/**
	 * Borrows a connection from the Pool for the sequence call and returns it in finally, even
	 * when the generator throws.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn =  refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterates with one row read ahead: ne records whether the cursor is currently on an unread
	 * row. Each call to next loads that row into a new object before moving the cursor.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs)throws SQLException{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException{
			return ne;
		}
		public Object next()throws SQLException{
			if(hasNext()){
				CenopePtccRiesgosEspeciales myCenopePtccRiesgosEspeciales = new CenopePtccRiesgosEspeciales();
				myCenopePtccRiesgosEspeciales.loadResultSet(rs);
				// Advancing happens only after loading, so hasNext stays accurate for the
				// following call.
				ne = rs.next();
				return myCenopePtccRiesgosEspeciales;
			}else{
				// Calling next after the last row throws rather than returning null.
				throw new NoSuchElementException();
			}
		}
		public void close()throws SQLException{
			// The statement is fetched before the ResultSet is closed, because JDBC does not allow
			// getStatement on a closed ResultSet. Both must be closed to release the statement
			// made in searchIterator.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
