/*
 * Maps one row of table CENOPE_PETR_ESTADOS_FLUJO to a Java object and runs inserts, updates,
 * deletes, reads and aggregate queries over a JDBC connection the caller supplies. Each of the
 * nine columns has one bit in two shared masks: __flagsNul records which values are SQL NULL and
 * __flagsMod records which were set since the last load or write. Setters raise these bits. insert
 * and update write only the columns whose modified bit is set and then clear the mask, and
 * loadResultSet fills the fields from a row and clears it too. Update and delete match on
 * ID_EST_FL plus OPTIMIST_LOCK and throw GcgcCorruptedRegisterException when no row matches, so a
 * record should be read before it is changed.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * This class represents a record of table CENOPE_PETR_ESTADOS_FLUJO
 */
public class CenopePetrEstadosFlujo {
    /**
     * Fixed column order used by insertAll; its nine parameters must be bound in exactly this
     * order, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_ESTADOS_FLUJO(ID_EST_FL,ESTADO,SIGUIENTE,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,REG_PERSISTENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Deletion needs both the key and the lock counter held by this object, so a row whose counter
     * has moved since it was loaded is left untouched.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_ESTADOS_FLUJO WHERE ID_EST_FL=? AND OPTIMIST_LOCK=?";
    /**
     * Primary-key lookup used by read; loadResultSet reads columns by name, so the column order of
     * SELECT * does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_ESTADOS_FLUJO WHERE ID_EST_FL=?";
    //********************************************************
    //Atributtes
    //********************************************************
    private long idEstFl;
    private long estado;
    private long siguiente;
    /**
     * Last-change stamp; insert and update fill it with the current time when the caller has not
     * set it.
     */
    private Date fecHorAct;
    private String codUsuarioAct;
    /**
     * Version counter for optimistic locking; insert sets it to 1 and each successful update moves
     * it through 1 to 99 and back to 1.
     */
    private long optimistLock;
    /**
     * Creation stamp; only insert fills it automatically, and update writes it only if its setter
     * was called.
     */
    private Date fecHorCreacion;
    private String programaAct;
    private String regPersistente;
    //********************************************************
    private short __flagsNul = -1;
    /**
     * Modified mask with the same bit layout; a set bit means the column goes into the next insert
     * or update statement, and the start value 0 means nothing is pending.
     */
    private short __flagsMod = 0;
    //********************************************************
    //Methods
    //********************************************************
    //setters y getters
    public long getIdEstFl(){
    	return idEstFl;
    }
    
    /**
     * Setting a value marks the column as modified and not null; every numeric column follows this
     * pattern with its own bit.
     */
    public void setIdEstFl(long _idEstFl){
    	idEstFl = _idEstFl;
    	__flagsMod |= (1<<0);
    	__flagsNul &= ~(1<<0);
    }
    
    /**
     * The field becomes 0, but the null bit decides what is written: while it is set, insert and
     * update bind SQL NULL and not 0.
     */
    public void setNullIdEstFl(){
    	idEstFl = 0;
    	__flagsMod |= (1<<0);
    	__flagsNul |= (1<<0);
    }
    
    /**
     * Sums the column over the rows that match the SQL condition; see sumByCriteria for the result
     * when no rows match.
     */
    public static double sumIdEstFl( Connection _connection, String _where ) throws SQLException{
    	return sumByCriteria( _connection, _where, "ID_EST_FL" );
    }
    
    public boolean isNullIdEstFl(){
    	return (__flagsNul & (1<<0)) !=0;
    }
    
    public long getEstado(){
    	return estado;
    }
    
    public void setEstado(long _estado){
    	estado = _estado;
    	__flagsMod |= (1<<1);
    	__flagsNul &= ~(1<<1);
    }
    
    public void setNullEstado(){
    	estado = 0;
    	__flagsMod |= (1<<1);
    	__flagsNul |= (1<<1);
    }
    
    public static double sumEstado( Connection _connection, String _where ) throws SQLException{
    	return sumByCriteria( _connection, _where, "ESTADO" );
    }
    
    public boolean isNullEstado(){
    	return (__flagsNul & (1<<1)) !=0;
    }
    
    public long getSiguiente(){
    	return siguiente;
    }
    
    public void setSiguiente(long _siguiente){
    	siguiente = _siguiente;
    	__flagsMod |= (1<<2);
    	__flagsNul &= ~(1<<2);
    }
    
    public void setNullSiguiente(){
    	siguiente = 0;
    	__flagsMod |= (1<<2);
    	__flagsNul |= (1<<2);
    }
    
    public static double sumSiguiente( Connection _connection, String _where ) throws SQLException{
    	return sumByCriteria( _connection, _where, "SIGUIENTE" );
    }
    
    public boolean isNullSiguiente(){
    	return (__flagsNul & (1<<2)) !=0;
    }
    
    public Date getFecHorAct(){
    	return fecHorAct;
    }
    
    public void setFecHorAct(Date _fecHorAct){
    	fecHorAct = _fecHorAct;
    	__flagsMod |= (1<<3);
    	// Unlike the numeric setters, passing null here sets the null bit instead of clearing it,
    	// so setFecHorAct(null) behaves like setNullFecHorAct.
    	__flagsNul = (short) (fecHorAct == null ? (__flagsNul | (1<<3)) : (__flagsNul & ~(1<<3)));
    }
    
    public void setFecHorActExtended(Date _fecHorAct){
    	fecHorAct = _fecHorAct;
    	__flagsMod |= (1<<3);
    	__flagsNul = (short) (fecHorAct == null ? (__flagsNul | (1<<3)) : (__flagsNul & ~(1<<3)));
    }
    
    public void setNullFecHorAct(){
    	fecHorAct = null;
    	__flagsMod |= (1<<3);
    	__flagsNul |= (1<<3);
    }
    
    public boolean isNullFecHorAct(){
    	return (__flagsNul & (1<<3)) != 0;
    }
    
    public String getCodUsuarioAct(){
    	// Both SQL NULL and the literal text null come back as an empty string, which hides them
    	// from a stored empty value; isNullCodUsuarioAct tells the null case apart. PROGRAMA_ACT
    	// and REG_PERSISTENTE behave the same way.
    	if(codUsuarioAct == null) {
    		return "";
    	}
    	
    	if(codUsuarioAct.equals("null")) {
    		return "";
    	}
    	
    	return codUsuarioAct;
    }
    
    public void setCodUsuarioAct(String _codUsuarioAct){
    	codUsuarioAct = _codUsuarioAct;
    	__flagsMod |= (1<<4);
    	__flagsNul = (short) (codUsuarioAct == null ? (__flagsNul | (1<<4)) : (__flagsNul & ~(1<<4)));
    }
    
    public void setNullCodUsuarioAct(){
    	codUsuarioAct = null;
    	__flagsMod |= (1<<4);
    	__flagsNul |= (1<<4);
    }
    
    public boolean isNullCodUsuarioAct(){
    	return (__flagsNul & (1<<4)) != 0;
    }
    
    public long getOptimistLock(){
    	return optimistLock;
    }
    
    /**
     * Normally set only by insert, update and loadResultSet; a different value here changes which
     * row version update and delete will match.
     */
    public void setOptimistLock(long _optimistLock){
    	optimistLock = _optimistLock;
    	__flagsMod |= (1<<5);
    	__flagsNul &= ~(1<<5);
    }
    
    public void setNullOptimistLock(){
    	optimistLock = 0;
    	__flagsMod |= (1<<5);
    	__flagsNul |= (1<<5);
    }
    
    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException{
    	return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }
    
    public boolean isNullOptimistLock(){
    	return (__flagsNul & (1<<5)) !=0;
    }
    
    public Date getFecHorCreacion(){
    	return fecHorCreacion;
    }
    
    public void setFecHorCreacion(Date _fecHorCreacion){
    	fecHorCreacion = _fecHorCreacion;
    	__flagsMod |= (1<<6);
    	__flagsNul = (short) (fecHorCreacion == null ? (__flagsNul | (1<<6)) : (__flagsNul & ~(1<<6)));
    }
    
    public void setFecHorCreacionExtended(Date _fecHorCreacion){
    	fecHorCreacion = _fecHorCreacion;
    	__flagsMod |= (1<<6);
    	__flagsNul = (short) (fecHorCreacion == null ? (__flagsNul | (1<<6)) : (__flagsNul & ~(1<<6)));
    }
    
    public void setNullFecHorCreacion(){
    	fecHorCreacion = null;
    	__flagsMod |= (1<<6);
    	__flagsNul |= (1<<6);
    }
    
    public boolean isNullFecHorCreacion(){
    	return (__flagsNul & (1<<6)) != 0;
    }
    
    public String getProgramaAct(){
    	if(programaAct == null) {
    		return "";
    	}
    	
    	if(programaAct.equals("null")) {
    		return "";
    	}
    	
    	return programaAct;
    }
    
    public void setProgramaAct(String _programaAct){
    	programaAct = _programaAct;
    	__flagsMod |= (1<<7);
    	__flagsNul = (short) (programaAct == null ? (__flagsNul | (1<<7)) : (__flagsNul & ~(1<<7)));
    }
    
    public void setNullProgramaAct(){
    	programaAct = null;
    	__flagsMod |= (1<<7);
    	__flagsNul |= (1<<7);
    }
    
    public boolean isNullProgramaAct(){
    	return (__flagsNul & (1<<7)) != 0;
    }
    
    public String getRegPersistente(){
    	if(regPersistente == null) {
    		return "";
    	}
    	
    	if(regPersistente.equals("null")) {
    		return "";
    	}
    	
    	return regPersistente;
    }
    
    public void setRegPersistente(String _regPersistente){
    	regPersistente = _regPersistente;
    	__flagsMod |= (1<<8);
    	__flagsNul = (short) (regPersistente == null ? (__flagsNul | (1<<8)) : (__flagsNul & ~(1<<8)));
    }
    
    public void setNullRegPersistente(){
    	regPersistente = null;
    	__flagsMod |= (1<<8);
    	__flagsNul |= (1<<8);
    }
    
    public boolean isNullRegPersistente(){
    	return (__flagsNul & (1<<8)) != 0;
    }
    
    //copy
    public CenopePetrEstadosFlujo copy(){
    	// Builds a separate copy through the public setters, so every modified bit of the copy
    	// ends up set and a later insert on it writes all columns. Date fields are passed by
    	// reference, so both objects share the same Date instances.
    	CenopePetrEstadosFlujo newObj = new CenopePetrEstadosFlujo();
    	
    	if((__flagsNul & (1<<0)) != 0) {
    		newObj.setNullIdEstFl();
    	} else {
    		newObj.setIdEstFl( getIdEstFl() );
    	}
    	
    	if((__flagsNul & (1<<1)) != 0) {
    		newObj.setNullEstado();
    	} else {
    		newObj.setEstado( getEstado() );
    	}
    	
    	if((__flagsNul & (1<<2)) != 0) {
    		newObj.setNullSiguiente();
    	} else {
    		newObj.setSiguiente( getSiguiente() );
    	}
    	
    	if((__flagsNul & (1<<3)) != 0) {
    		newObj.setNullFecHorAct();
    	} else {
    		newObj.setFecHorAct( getFecHorAct() );
    	}
    	
    	if((__flagsNul & (1<<4)) != 0) {
    		newObj.setNullCodUsuarioAct();
    	} else {
    		// Copies through the getter, so a stored literal null string becomes empty: a value
    		// "null" with its null bit clear arrives in the copy as "". The same holds for
    		// PROGRAMA_ACT and REG_PERSISTENTE.
    		newObj.setCodUsuarioAct( getCodUsuarioAct() );
    	}
    	
    	if((__flagsNul & (1<<5)) != 0) {
    		newObj.setNullOptimistLock();
    	} else {
    		newObj.setOptimistLock( getOptimistLock() );
    	}
    	
    	if((__flagsNul & (1<<6)) != 0) {
    		newObj.setNullFecHorCreacion();
    	} else {
    		newObj.setFecHorCreacion( getFecHorCreacion() );
    	}
    	
    	if((__flagsNul & (1<<7)) != 0) {
    		newObj.setNullProgramaAct();
    	} else {
    		newObj.setProgramaAct( getProgramaAct() );
    	}
    	
    	if((__flagsNul & (1<<8)) != 0) {
    		newObj.setNullRegPersistente();
    	} else {
    		newObj.setRegPersistente( getRegPersistente() );
    	}
    	
    	return newObj;
    }
    //resetModifiedFlags
    protected void resetModifiedFlags(){
    	__flagsMod &= ~(1<<0);
    	__flagsMod &= ~(1<<1);
    	__flagsMod &= ~(1<<2);
    	__flagsMod &= ~(1<<3);
    	__flagsMod &= ~(1<<4);
    	__flagsMod &= ~(1<<5);
    	__flagsMod &= ~(1<<6);
    	__flagsMod &= ~(1<<7);
    	__flagsMod &= ~(1<<8);
    }
    //setModifiedFlags
    protected void setModifiedFlags(){
    	__flagsMod |= (1<<0);
    	__flagsMod |= (1<<1);
    	__flagsMod |= (1<<2);
    	__flagsMod |= (1<<3);
    	__flagsMod |= (1<<4);
    	__flagsMod |= (1<<5);
    	__flagsMod |= (1<<6);
    	__flagsMod |= (1<<7);
    	__flagsMod |= (1<<8);
    }
    //********************************************************
    //Transactional Methods
    //********************************************************
    //insert transactional
    public boolean insert(Connection _connection) throws SQLException {
    	// The column list and the placeholder list grow together. cFirstTime is a space before the
    	// first entry and a comma after it, so no trailing separator is left.
    	StringBuffer strColumns = new StringBuffer(133);
    	StringBuffer strValues = new StringBuffer(27);
    	char cFirstTime = ' ';
    	
    	// Stamps the current time when the caller did not set FEC_HOR_ACT; the setter raises bit
    	// 3, so the column joins the statement below.
    	if((__flagsMod & (1<<3)) == 0 ){
    		setFecHorAct( new Date(System.currentTimeMillis()) );
    	}
    	
    	if((__flagsMod & (1<<6)) == 0 ){
    		setFecHorCreacion( new Date(System.currentTimeMillis()) );
    	}
    	
    	// Each modified column adds a quoted name and one placeholder. Bit 5 is not tested here
    	// because OPTIMIST_LOCK is always appended last.
    	if( (__flagsMod & (1<<0)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("ID_EST_FL");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<1)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("ESTADO");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<2)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("SIGUIENTE");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<3)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("FEC_HOR_ACT");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<4)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("COD_USUARIO_ACT");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<6)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("FEC_HOR_CREACION");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<7)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("PROGRAMA_ACT");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	if( (__flagsMod & (1<<8)) != 0 ){
    		strColumns.append(cFirstTime);
    		strColumns.append('\"');
    		strColumns.append("REG_PERSISTENTE");
    		strColumns.append('\"');
    		strValues.append(cFirstTime);
    		strValues.append('?');
    		cFirstTime = ',';
    	}
    	
    	// Worked example: a new object with only setIdEstFl(7) and setEstado(2) gives the columns
    	// ID_EST_FL, ESTADO, FEC_HOR_ACT, FEC_HOR_CREACION and OPTIMIST_LOCK, with five
    	// placeholders.
    	strColumns.append(cFirstTime);
    	strColumns.append('\"');
    	strColumns.append("OPTIMIST_LOCK");
    	strColumns.append('\"');
    	strValues.append(cFirstTime);
    	strValues.append('?');
    	cFirstTime = ',';
    	
    	StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
    	// Resulting form: INSERT INTO CENOPE_PETR_ESTADOS_FLUJO( "ID_EST_FL","ESTADO",...) VALUES
    	// ( ?,?,...).
    	strSentence.append("INSERT INTO CENOPE_PETR_ESTADOS_FLUJO(");
    	strSentence.append( strColumns );
    	strSentence.append(") VALUES (");
    	strSentence.append( strValues );
    	strSentence.append(")");
    	
    	PreparedStatement ps = null;
    	// Parameter positions are counted up as values are bound, so the binding blocks must test
    	// the same bits in the same column order as the lists built above.
    	int iIndex = 1;
    	try{
    		{
	    		{
		    		ps = _connection.prepareStatement(strSentence.toString());
		    		
		    		if ((__flagsMod & (1<<0)) != 0) {
		    			// The null bit wins over the field value: a modified column whose null bit
		    			// is set is bound as SQL NULL of that column's type.
		    			if((__flagsNul & (1<<0)) != 0){
		    				ps.setNull(iIndex, Types.NUMERIC);
		    			} else {
		    				ps.setLong(iIndex, idEstFl);
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<1)) != 0) {
		    			if((__flagsNul & (1<<1)) != 0){
		    				ps.setNull(iIndex, Types.NUMERIC);
		    			} else {
		    				ps.setLong(iIndex, estado);
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<2)) != 0) {
		    			if((__flagsNul & (1<<2)) != 0){
		    				ps.setNull(iIndex, Types.NUMERIC);
		    			} else {
		    				ps.setLong(iIndex, siguiente);
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<3)) != 0) {
		    			if((__flagsNul & (1<<3)) != 0){
		    				ps.setNull(iIndex, Types.DATE);
		    			} else {
		    				// The Timestamp is built from the Date's millisecond value, so any
		    				// time part the Date carries is passed to the driver.
		    				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<4)) != 0) {
		    			if((__flagsNul & (1<<4)) != 0){
		    				ps.setNull(iIndex, Types.VARCHAR);
		    			} else {
		    				ps.setString(iIndex, codUsuarioAct);
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<6)) != 0) {
		    			if((__flagsNul & (1<<6)) != 0){
		    				ps.setNull(iIndex, Types.DATE);
		    			} else {
		    				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()) );
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<7)) != 0) {
		    			if((__flagsNul & (1<<7)) != 0){
		    				ps.setNull(iIndex, Types.VARCHAR);
		    			} else {
		    				ps.setString(iIndex, programaAct);
		    			}
		    			iIndex++;
		    		}
		    		
		    		if ((__flagsMod & (1<<8)) != 0) {
		    			if((__flagsNul & (1<<8)) != 0){
		    				ps.setNull(iIndex, Types.VARCHAR);
		    			} else {
		    				ps.setString(iIndex, regPersistente);
		    			}
		    			iIndex++;
		    		}
		    		
		    		// A new row always starts at lock value 1, and the object's own counter is set
		    		// to match so that a later update or delete finds this row.
		    		ps.setLong(iIndex, 1 );
		    		setOptimistLock( 1 );
		    		ps.executeUpdate();
	    			
	    		}
    		}
    	}finally{
    		// The statement is closed whether or not the insert fails; on failure the modified
    		// flags stay set, so a retry sends the same columns.
    		if (ps != null) ps.close();
    	}
    	
    	// Reached only when executeUpdate did not throw. Because the flags are cleared, a second
    	// insert call would write just FEC_HOR_ACT, FEC_HOR_CREACION with fresh stamps, and
    	// OPTIMIST_LOCK.
    	resetModifiedFlags();
    	
    	return true;
    }
    //insertAll transactional
    public boolean insertAll(Connection _connection) throws SQLException {
    	PreparedStatement ps = null;
    	int iIndex = 1;
    	try{
    		ps = _connection.prepareStatement(SQL_INSERT_ALL);
    		
    		if((__flagsNul & (1<<0)) != 0){
    			ps.setNull(iIndex, Types.NUMERIC);
    		} else {
    			ps.setLong(iIndex, idEstFl);
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<1)) != 0){
    			ps.setNull(iIndex, Types.NUMERIC);
    		} else {
    			ps.setLong(iIndex, estado);
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<2)) != 0){
    			ps.setNull(iIndex, Types.NUMERIC);
    		} else {
    			ps.setLong(iIndex, siguiente);
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<3)) != 0){
    			ps.setNull(iIndex, Types.DATE);
    		} else {
    			ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<4)) != 0){
    			ps.setNull(iIndex, Types.VARCHAR);
    		} else {
    			ps.setString(iIndex, codUsuarioAct);
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<6)) != 0){
    			ps.setNull(iIndex, Types.DATE);
    		} else {
    			ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<7)) != 0){
    			ps.setNull(iIndex, Types.VARCHAR);
    		} else {
    			ps.setString(iIndex, programaAct);
    		}
    		iIndex++;
    		
    		if((__flagsNul & (1<<8)) != 0){
    			ps.setNull(iIndex, Types.VARCHAR);
    		} else {
    			ps.setString(iIndex, regPersistente);
    		}
    		iIndex++;
    		
    		// As in insert, the new row starts with lock value 1.
    		ps.setLong(iIndex, 1);
    		setOptimistLock( 1 );
    		
    		ps.executeUpdate();
    	}finally{
    		if (ps != null) ps.close();
    	}
    	
    	resetModifiedFlags();
    	
    	return true;
    }
    //update transactional
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    	StringBuffer strSet = new StringBuffer(151);
    	char cFirstTime = ' ';
    	
    	boolean hasColumnToUpdate = false;
    	long lNextOptimistLock = 1;
    	
    	// Every update refreshes FEC_HOR_ACT unless the caller set it. Because this raises bit 3,
    	// the SET clause always contains FEC_HOR_ACT and hasColumnToUpdate ends up true.
    	if((__flagsMod & (1<<3)) == 0 ){
    		setFecHorAct( new Date(System.currentTimeMillis()) );
    	}
    	
    	// The SET fragments follow the same bit order as the parameter binding below; column names
    	// are unquoted here, unlike in insert.
    	if( (__flagsMod & (1<<0)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("ID_EST_FL");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<1)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("ESTADO");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<2)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("SIGUIENTE");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<3)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("FEC_HOR_ACT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<4)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("COD_USUARIO_ACT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<6)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("FEC_HOR_CREACION");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<7)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("PROGRAMA_ACT");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	if( (__flagsMod & (1<<8)) != 0 ){
    		strSet.append(cFirstTime);
    		strSet.append("REG_PERSISTENTE");
    		strSet.append("=?");
    		cFirstTime = ',';
    		hasColumnToUpdate = true;
    	}
    	
    	// OPTIMIST_LOCK is always set, to the next counter value computed below.
    	strSet.append(cFirstTime);
    	strSet.append("OPTIMIST_LOCK");
    	strSet.append("=?");
    	
    	if( hasColumnToUpdate ){
        	// Resulting form: UPDATE CENOPE_PETR_ESTADOS_FLUJO SET
        	// ESTADO=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_EST_FL=? AND OPTIMIST_LOCK=?.
        	StringBuffer strSentence = new StringBuffer(75 + strSet.length());
        	strSentence.append("UPDATE CENOPE_PETR_ESTADOS_FLUJO SET ");
        	strSentence.append( strSet );
        	// The WHERE clause binds the current idEstFl field and the lock value this object
        	// holds, so a row whose counter has moved since it was read is not touched.
        	strSentence.append(" WHERE ID_EST_FL=? AND OPTIMIST_LOCK=?");
        	
        	PreparedStatement psUpdate = null;
        	int iIndex = 1;
        	try{
        		{
		        	psUpdate = _connection.prepareStatement(strSentence.toString());
		        	
		        	// The binding order mirrors the SET list, then adds the new lock value, the
		        	// key and the old lock value.
		        	if((__flagsMod & (1<<0)) != 0) {
		        		if((__flagsNul & (1<<0)) != 0){
		        			psUpdate.setNull(iIndex, Types.NUMERIC);
		        		} else {
		        			psUpdate.setLong(iIndex, idEstFl);
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<1)) != 0) {
		        		if((__flagsNul & (1<<1)) != 0){
		        			psUpdate.setNull(iIndex, Types.NUMERIC);
		        		} else {
		        			psUpdate.setLong(iIndex, estado);
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<2)) != 0) {
		        		if((__flagsNul & (1<<2)) != 0){
		        			psUpdate.setNull(iIndex, Types.NUMERIC);
		        		} else {
		        			psUpdate.setLong(iIndex, siguiente);
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<3)) != 0) {
		        		if((__flagsNul & (1<<3)) != 0){
		        			psUpdate.setNull(iIndex, Types.DATE);
		        		} else {
		        			psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<4)) != 0) {
		        		if((__flagsNul & (1<<4)) != 0){
		        			psUpdate.setNull(iIndex, Types.VARCHAR);
		        		} else {
		        			psUpdate.setString(iIndex, codUsuarioAct);
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<6)) != 0) {
		        		if((__flagsNul & (1<<6)) != 0){
		        			psUpdate.setNull(iIndex, Types.DATE);
		        		} else {
		        			psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()) );
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<7)) != 0) {
		        		if((__flagsNul & (1<<7)) != 0){
		        			psUpdate.setNull(iIndex, Types.VARCHAR);
		        		} else {
		        			psUpdate.setString(iIndex, programaAct);
		        		}
		        		iIndex++;
		        	}
		        	
		        	if((__flagsMod & (1<<8)) != 0) {
		        		if((__flagsNul & (1<<8)) != 0){
		        			psUpdate.setNull(iIndex, Types.VARCHAR);
		        		} else {
		        			psUpdate.setString(iIndex, regPersistente);
		        		}
		        		iIndex++;
		        	}
		        	
		        	// Checking optimistic lock
		        	if( optimistLock < 99 ){
		        		// The counter wraps within 1 to 99: 5 becomes 6, 98 becomes 99, 99 becomes
		        		// 1, and 0 becomes 1.
		        		lNextOptimistLock = optimistLock+1;
		        	}else{
		        		lNextOptimistLock = 1;
		        	}
		        	
		        	psUpdate.setLong(iIndex, lNextOptimistLock);
		        	iIndex++;
		        	
		        	// The last two parameters fill the WHERE clause, the key first and then the
		        	// old lock value.
		        	psUpdate.setLong(iIndex, idEstFl );
		        	iIndex++;
		        	psUpdate.setLong(iIndex, optimistLock);
		        	
		        	// Zero affected rows means the key is missing or another writer changed the
		        	// lock. The exception leaves this object's counter and modified flags as they
		        	// were, so the caller can reload.
		        	if( psUpdate.executeUpdate() == 0 ){
		        		throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ESTADOS_FLUJO");
		        	}
        		}
        	}finally{
        		if ( psUpdate != null ) psUpdate.close();
        	}
        	
	    	// The object takes the new counter only after success; setOptimistLock raises bit 5,
	    	// and the reset below clears it again.
	    	setOptimistLock(lNextOptimistLock);
	    	
	    	resetModifiedFlags();
    	}
    	
    	return true;
    }
    //delete transactional
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    	PreparedStatement ps = null;
    	int iIndex = 1;
    	try{
    		ps = _connection.prepareStatement(SQL_DELETE);
    		
    		// Matches on the key and the lock value held by the object, as update does.
    		ps.setLong(iIndex, idEstFl);
    		iIndex++;
    		
    		ps.setLong(iIndex, optimistLock);
    		
    		// No deleted row means the record is gone or its lock changed since it was read.
    		if( ps.executeUpdate() == 0 ) {
    			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_ESTADOS_FLUJO");
    		}
    	}finally{
    		if ( ps != null ) ps.close();
    	}
    	
    	// Marks every column as pending, so calling insert on this object recreates the row with
    	// all its values.
    	setModifiedFlags();
    	
    	return true;
    }
    //read transactional
    public static CenopePetrEstadosFlujo read(Connection _connection,
    			long _idEstFl ) throws SQLException {
    	// Returns null when no row has the given key; otherwise returns a loaded object with no
    	// pending changes.
    	CenopePetrEstadosFlujo refCenopePetrEstadosFlujo = new CenopePetrEstadosFlujo();
        PreparedStatement ps = null;
        int iIndex = 1;
        
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex, _idEstFl );
        iIndex++;
       
        ResultSet rs = ps.executeQuery();
        
        if ( rs.next() ) {
        	refCenopePetrEstadosFlujo.loadResultSet(rs);
        } else {
        	refCenopePetrEstadosFlujo = null;
        }
        
        ps.close();
        
        return refCenopePetrEstadosFlujo;
    }
    
    //Load from ResultSet
    public void loadResultSet(ResultSet _rs) throws SQLException {
    	// wasNull refers to the last column read, so each flag update must come right after that
    	// column's getter.
    	idEstFl = _rs.getLong( "ID_EST_FL" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<0)) : (short)(__flagsNul & ~(1<<0));
    	
    	estado = _rs.getLong( "ESTADO" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<1)) : (short)(__flagsNul & ~(1<<1));
    	
    	siguiente = _rs.getLong( "SIGUIENTE" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<2)) : (short)(__flagsNul & ~(1<<2));
    	
    	// The date is fetched twice, and the wasNull check below depends on the second getDate
    	// call.
    	if(_rs.getDate( "FEC_HOR_ACT" ) != null) {
    		fecHorAct= new Date(_rs.getDate( "FEC_HOR_ACT" ).getTime());
    	} else {
    		fecHorAct = null;
    	}
    	
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<3)) : (short)(__flagsNul & ~(1<<3));
    	
    	// String columns keep the driver's value as it is, including a literal null text, which
    	// the getters later return as an empty string.
    	codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<4)) : (short)(__flagsNul & ~(1<<4));
    	
    	optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<5)) : (short)(__flagsNul & ~(1<<5));
    	
    	if(_rs.getDate( "FEC_HOR_CREACION" ) != null) {
    		fecHorCreacion= new Date(_rs.getDate( "FEC_HOR_CREACION" ).getTime());
    	} else {
    		fecHorCreacion = null;
    	}
    	
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<6)) : (short)(__flagsNul & ~(1<<6));
    	
    	programaAct = _rs.getString( "PROGRAMA_ACT" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<7)) : (short)(__flagsNul & ~(1<<7));
    	
    	regPersistente = _rs.getString( "REG_PERSISTENTE" );
    	__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1<<8)) : (short)(__flagsNul & ~(1<<8));
    	
    	// A freshly loaded object has nothing pending, so a later update writes only what changes
    	// after this point, plus the time stamp and the lock.
    	resetModifiedFlags();
    }
    
    //Search Records
    public static Vector search( Connection _connection, String _where,
    				String _sort ) throws SQLException {
    	// _where and _sort are placed into the SQL text unchanged, so they must be valid SQL
    	// fragments for this table; a null or blank value drops its clause.
    	String query = "SELECT * FROM CENOPE_PETR_ESTADOS_FLUJO ";
    	
    	if ( _where != null && _where.trim().length() > 0 ) {
    		query += "WHERE " + _where + " ";
    	}
    	
    	if ( _sort != null && _sort.trim().length() > 0 ) {
    		query += " ORDER BY " + _sort + " ";
    	}
    	
    	Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Every matching row is loaded into memory; an empty result gives an empty Vector, never
        // null.
        Vector myCenopePetrEstadosFlujoes = new Vector();
        
        while ( ls_rs.next() ) {
        	CenopePetrEstadosFlujo myCenopePetrEstadosFlujo = new CenopePetrEstadosFlujo();
        	myCenopePetrEstadosFlujo.loadResultSet( ls_rs );
        	myCenopePetrEstadosFlujoes.addElement( myCenopePetrEstadosFlujo );
        }
        
        ls_rs.close();
        myStatement.close();
        return myCenopePetrEstadosFlujoes;
    }
    
    //SearchIterator (iterator interface)
    public static ISQLIterator searchIterator( Connection _connection, String _where,
    				String _sort ) throws SQLException {
    	// Same query as search, but the rows are read one at a time as the iterator advances.
    	String query = "SELECT * FROM CENOPE_PETR_ESTADOS_FLUJO ";
        
    	if ( _where != null && _where.trim().length() > 0 ) {
    		query += "WHERE " + _where + " ";
        }
        
        if ( _sort != null && _sort.trim().length() > 0 ) {
        	query += " ORDER BY " + _sort + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        // The iterator takes over the result set and its statement; the caller must call close on
        // it to release both.
        ISQLIterator itCenopePetrEstadosFlujoes = new SQLIterator( ls_rs );
        return itCenopePetrEstadosFlujoes;
    }
    
    //countByCriteria
    public static long countByCriteria( Connection _connection, String _where )
    				throws SQLException {
    	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_ESTADOS_FLUJO ";
        
    	if ( _where != null && _where.trim().length() > 0 ) {
    		query += "WHERE " + _where + " ";
    	}
    	
    	Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        // COUNT always returns one row, so a single call to next is enough.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    //sumByCriteria
    private static double sumByCriteria( Connection _connection, String _where,
    				String _columnName ) throws SQLException {
    	// _columnName becomes part of the SQL text; the public sum methods pass fixed column
    	// names.
    	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_ESTADOS_FLUJO ";
    	
    	if ( _where != null && _where.trim().length() > 0 ) {
    		query += "WHERE " + _where + " ";
    	}
    	
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        // getDouble gives 0 for SQL NULL, so when no rows match the result is 0 and not null.
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    //functionByCriteria
    private static Object functionByCriteria( Connection _connection, String _where,
    				String _columnName, String _function ) throws SQLException {
    	// _function and _columnName become SQL text; maxByCriteria and minByCriteria pass MAX and
    	// MIN.
    	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_ESTADOS_FLUJO ";
    	
    	if ( _where != null && _where.trim().length() > 0 ) {
    		query += "WHERE " + _where + " ";
    	}
    	
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
        
        // With no row the result stays null, and a NULL aggregate such as MAX over no rows also
        // comes back from getObject as null.
        if ( ls_rs.next() ) {
        	obj_result = ls_rs.getObject( "CALCULATION" );
        	
	        // Numeric results are returned as Double and timestamps as java.sql.Date, the same
	        // types this class uses for its fields; other types pass through unchanged.
	        if(obj_result instanceof java.math.BigDecimal){
	        	obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
	        } else if (obj_result instanceof java.sql.Timestamp){
	        	obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
	        }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Returns the largest value of the named column among the matching rows, with the types
     * described in functionByCriteria.
     */
    public static Object maxByCriteria( Connection _connection, String _where,
    				String _columnName ) throws SQLException {
    	return functionByCriteria( _connection, _where, _columnName, "MAX");
    }
    
    public static Object minByCriteria( Connection _connection, String _where,
    				String _columnName ) throws SQLException {
    	return functionByCriteria( _connection, _where, _columnName, "MIN");
    }
    
    //newId transactional
    public void newId(Connection _connection) throws SQLException {
    	// Takes the next value of sequence CENOPE_SEQ_PETR_ESTADOS_FLUJO from the default
    	// generator, passing this class's name, and sets it as the key, which also marks ID_EST_FL
    	// for the next insert.
    	setIdEstFl( SequenceGeneratorManager.getInstance().getDefaultGenerator()
    					.getSequence("CENOPE_SEQ_PETR_ESTADOS_FLUJO",this.getClass().getName(),_connection) );
    }
    
    //newId NON transactional
    public void newId() throws SQLException {
    	// Borrows a connection from the shared pool only for the sequence call and returns it in
    	// finally, even when the call throws.
    	Pool refPool = Pool.getInstance();
    	
    	Connection conn = null;
    	try{
    		conn = refPool.getConnection();
    		newId(conn);
    	}finally{
    		if ( conn != null ) refPool.freeConnection(conn);
    	}
    }
    
    //********************************************************
    //Auxiliary Class SQLIterator
    //********************************************************
    //SQLIterator class
    protected static class SQLIterator implements ISQLIterator{
        /**
         * Result set owned by this iterator; close also closes the statement that produced it.
         */
        ResultSet rs;
        /**
         * Look-ahead flag, true while rs is positioned on a row that has not been returned yet.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs)throws SQLException{
            rs = _rs;
            // Moves to the first row at once, so hasNext can answer without touching the cursor.
            ne = rs.next();
        }
        
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        public Object next() throws SQLException {
            if(hasNext()){
            	// Loads the current row before advancing; past the last row, next throws
            	// NoSuchElementException.
            	CenopePetrEstadosFlujo myCenopePetrEstadosFlujo = new CenopePetrEstadosFlujo();
            	myCenopePetrEstadosFlujo.loadResultSet( rs );
                ne = rs.next();
                return myCenopePetrEstadosFlujo;
            } else {
                throw new NoSuchElementException();
            }
        }
        
        public void close() throws SQLException{
            // The statement is fetched before the result set is closed, because calling methods on
            // a closed result set throws.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    //********************************************************
}
