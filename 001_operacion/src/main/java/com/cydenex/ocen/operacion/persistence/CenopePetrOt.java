/*
 * Maps one row of CENOPE_PETR_OT, keyed by ID_PERMISO and ID_OT, to a mutable object and moves it
 * to and from the database over a caller-supplied JDBC Connection. Each column has three parts: a
 * value, a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL only from the modified columns, binding parameters in the same fixed order in
 * which the columns were listed. OPTIMIST_LOCK works as a version counter: inserts write 1, while
 * update and delete match on the held value and throw GcgcCorruptedRegisterException when no row
 * matches; a successful update then advances the held value. Static helpers read one row by key or
 * run SELECT, COUNT, SUM, MAX and MIN queries whose WHERE and ORDER BY text is pasted in
 * unchanged.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

/**
 * Instances hold no connection of their own; every database method takes one from the caller,
 * except newId(), which borrows one from Pool.
 */
public class CenopePetrOt {


    /**
     * Column order here must match the bind order in insertAll: both keys, FEC_HOR_ACT,
     * COD_USUARIO_ACT, FEC_HOR_CREACION, PROGRAMA_ACT, then OPTIMIST_LOCK. This differs from the
     * order in which the fields are declared.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_OT(ID_PERMISO,ID_OT,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    
    /**
     * Deletes only when the stored version still equals the held OPTIMIST_LOCK, so a row advanced
     * by another update since it was read is left in place and zero rows are reported.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_OT WHERE ID_PERMISO=? AND ID_OT=? AND OPTIMIST_LOCK=?";
    
    /**
     * Selects every column so that loadResultSet can read each one by name; read loads only the
     * first row returned.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_OT WHERE ID_PERMISO=? AND ID_OT=?";
    
    
    
    /** Primary key column. */
    private long idPermiso;
    /**
     * Null flags start true, so a freshly built object reports every column as null until a setter
     * or loadResultSet fills it.
     */
    private boolean idPermisoNull = true;
    /**
     * Modified flags decide which columns insert and update put into their SQL. Every setter and
     * setNull method raises them, and nothing in this class lowers them again, so later updates
     * resend the same columns.
     */
    private boolean idPermisoModified = false;
    
    /** Primary key column. */
    private long idOt;
    private boolean idOtNull = true;
    private boolean idOtModified = false;
    
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    
    /**
     * Version counter compared in the WHERE clause of update and delete. The insert paths set it
     * to 1, and update advances it after a successful write.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    /**
     * insert, insertAll and update do not consult this flag; each writes OPTIMIST_LOCK itself.
     */
    private boolean optimistLockModified = false;
    
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    

    public long getIdPermiso() 
    {
        
        return this.idPermiso;    
    }

    public void setIdPermiso(long _idPermiso) 
    {
        this.idPermiso = _idPermiso;
        this.idPermisoModified = true;
        this.idPermisoNull = false;
        
    }

	/**
	 * Stores 0 together with the null flag, so getIdPermiso returns 0 afterwards and only
	 * isNullIdPermiso tells a null apart from a real 0. The column is still marked modified, so
	 * insert and update bind SQL NULL for it.
	 */
	public void setNullIdPermiso() 
    {
        this.idPermiso = 0;
        this.idPermisoModified = true;
        this.idPermisoNull = true;
        
    }

    /**
     * Adds up ID_PERMISO across the rows matching _where through sumByCriteria; the result comes
     * back as a double even though the field is a long.
     */
    public static double sumIdPermiso(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "ID_PERMISO");    
    }
	
	public boolean isNullIdPermiso() 
    {
		return this.idPermisoNull;
    }
    
    public long getIdOt() 
    {
        
        return this.idOt;    
    }

    public void setIdOt(long _idOt) 
    {
        this.idOt = _idOt;
        this.idOtModified = true;
        this.idOtNull = false;
        
    }

	/**
	 * Same as setNullIdPermiso: getIdOt reads 0 afterwards, and the column is bound as SQL NULL on
	 * the next insert or update.
	 */
	public void setNullIdOt() 
    {
        this.idOt = 0;
        this.idOtModified = true;
        this.idOtNull = true;
        
    }

    /**
     * Same as sumIdPermiso, but over ID_OT; a blank _where sums the whole table.
     */
    public static double sumIdOt(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "ID_OT");    
    }
	
	public boolean isNullIdOt() 
    {
		return this.idOtNull;
    }
    
    public Date getFecHorAct() 
    {
        return this.fecHorAct;    
    }
    
    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument and derives
     * the null flag from that result, not from the argument. copy uses setFecHorActExtended
     * instead, so a copied value is not passed through the helper a second time.
     */
    public void setFecHorAct(Date _fecHorAct) 
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;        
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Stores the given Date reference as is; a null argument marks the column null.
     */
    public void setFecHorActExtended(Date _fecHorAct) 
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;        
        this.fecHorActNull = (this.fecHorAct == null);
    }
    
	public void setNullFecHorAct() 
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;        
        this.fecHorActNull = true;
    }
    
    
	public boolean isNullFecHorAct() 
    {
		return this.fecHorActNull;
    }
    
    public String getCodUsuarioAct() 
    {
        // A Java null and the literal text "null" both read back as an empty string, so this
        // getter alone cannot tell them apart; isNullCodUsuarioAct is true only for a real null.
        if(this.codUsuarioAct == null)
            return "";
        if(this.codUsuarioAct.equals("null"))
            return "";
        return this.codUsuarioAct;    
    }
    
    /**
     * A null argument sets the null flag; an empty string does not, and it is bound as an empty
     * VARCHAR.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) 
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;        
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

	public void setNullCodUsuarioAct() 
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;        
        this.codUsuarioActNull = true;
    }
    
    
	public boolean isNullCodUsuarioAct() 
    {
		return this.codUsuarioActNull;
    }
    
    public long getOptimistLock() 
    {
        
        return this.optimistLock;    
    }

    public void setOptimistLock(long _optimistLock) 
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
        
    }

	/**
	 * Resets the value to 0 and marks the column modified, although the insert and update paths
	 * write their own version regardless.
	 */
	public void setNullOptimistLock() 
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
        
    }

    /**
     * Sums the version column over the matching rows; see sumByCriteria for the case where nothing
     * matches.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");    
    }
	
	public boolean isNullOptimistLock() 
    {
		return this.optimistLockNull;
    }
    
    public Date getFecHorCreacion() 
    {
        return this.fecHorCreacion;    
    }
    
    /**
     * Handled like setFecHorAct: the helper's result is stored and decides the null flag.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) 
    {
        this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified = true;        
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }

    public void setFecHorCreacionExtended(Date _fecHorCreacion) 
    {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;        
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }
    
	public void setNullFecHorCreacion() 
    {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;        
        this.fecHorCreacionNull = true;
    }
    
    
	public boolean isNullFecHorCreacion() 
    {
		return this.fecHorCreacionNull;
    }
    
    /**
     * Same mapping as getCodUsuarioAct: null and the literal "null" both become an empty string.
     */
    public String getProgramaAct() 
    {
        if(this.programaAct == null)
            return "";
        if(this.programaAct.equals("null"))
            return "";
        return this.programaAct;    
    }
    
    /**
     * A null argument marks PROGRAMA_ACT null; any other string, empty included, is bound as
     * given.
     */
    public void setProgramaAct(String _programaAct) 
    {
        this.programaAct = _programaAct;
        this.programaActModified = true;        
        this.programaActNull = (this.programaAct == null);
    }

	public void setNullProgramaAct() 
    {
        this.programaAct = null;
        this.programaActModified = true;        
        this.programaActNull = true;
    }
    
    
	public boolean isNullProgramaAct() 
    {
		return this.programaActNull;
    }
    
    
    /**
     * Builds the copy through the public setters, so every column of the new object, null or not,
     * ends up marked modified, and insert on the copy writes all six data columns. The version is
     * carried over, so update or delete on the copy matches the same row version as the source.
     * The date fields pass through the Extended setters, so the copy holds the same Date instances
     * as the source.
     */
    public CenopePetrOt copy() {

        CenopePetrOt newObj = new CenopePetrOt();

        if(this.idPermisoNull)
            newObj.setNullIdPermiso();
        else
            newObj.setIdPermiso(this.getIdPermiso());
        if(this.idOtNull)
            newObj.setNullIdOt();
        else
            newObj.setIdOt(this.getIdOt());
        if(this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
        if(this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if(this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        if(this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());
    
        return newObj;
    }
    
    /**
     * Inserts a new row in the CENOPE_PETR_OT table with the modified fields and OPTIMIST_LOCK set to 1.
     * Uses the connection passed in.
     */
    public boolean insert(Connection _connection) throws SQLException {
       
        // The initial capacities only size the buffers; they grow if the text runs longer.
        StringBuffer strColumns = new StringBuffer(103);
        StringBuffer strValues = new StringBuffer(21);

        // Separator written before each column: a space before the first and a comma before each
        // later one, so no trailing comma has to be trimmed.
        char cFirstTime = ' ';
        
        // With only the two keys set, the statement becomes INSERT INTO CENOPE_PETR_OT(
        // "ID_PERMISO","ID_OT","OPTIMIST_LOCK") VALUES ( ?,?,?), and every other column is left
        // out of it.
        if (this.idPermisoModified) {
            strColumns.append(cFirstTime);
            // Names are written as double-quoted identifiers, which SQL matches by exact case, so
            // they must keep the table's column spelling.
            strColumns.append('"').append("ID_PERMISO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.idOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_OT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_CREACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (this.programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("PROGRAMA_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
        // column even when nothing else was set.
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(38 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PETR_OT(").append(strColumns).append(") VALUES (").append(strValues).append(")");

        PreparedStatement ps = null;
        // The bind position advances only for columns appended above; the checks below must stay
        // in the same order as the column list, or values land in the wrong columns.
        int iIndex = 1;
        
        try {
            
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idPermisoModified) {
                if(this.idPermisoNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idPermiso);
                iIndex++;
            }
            if (this.idOtModified) {
                if(this.idOtNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idOt);
                iIndex++;
            }
            // Dates are bound as Timestamps built from getTime, so any time of day the held Date
            // carries is sent; a null column is bound as Types.DATE.
            if (this.fecHorActModified) {
                if(this.fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if(this.codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct);
                iIndex++;
            }
            if (this.fecHorCreacionModified) {
                if(this.fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                iIndex++;
            }
            if (this.programaActModified) {
                if(this.programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.programaAct);
                iIndex++;
            }
            // A new row always gets version 1, and the object is set to match, whatever version it
            // held before.
            ps.setLong(iIndex++, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {

            // The statement is closed whether or not executeUpdate throws, and any SQLException
            // still reaches the caller.
            if (ps != null) 
                ps.close();
        }
        
        // Returns true whenever no exception is thrown; failures surface only as SQLException.
        return true;
    }

    /**
     * Inserts a new row in the CENOPE_PETR_OT table. All fields are inserted, include fields that are NULL.
     *
     * @return True if operation successful.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            // Binds all seven parameters in SQL_INSERT_ALL order and ignores the modified flags,
            // so unset columns are written as SQL NULL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(this.idPermisoNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idPermiso);
            iIndex++;
            
            if(this.idOtNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idOt);
            iIndex++;
            
            // Same date binding as in insert: a Timestamp from getTime, or a DATE-typed null.
            if(this.fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;
            
            if(this.codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
            
            if(this.fecHorCreacionNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            iIndex++;
            
            if(this.programaActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.programaAct);
            iIndex++;
            ps.setLong(iIndex++, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) 
                ps.close();
        }
        
        return true;
    }

    /**
     * Updates the row in the CENOPE_PETR_OT table. Only modified fields are used in the update. Uses the connection
     * passed in.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException 
    {
        // Only the SET list is built here; the WHERE text is fixed and appended below.
        StringBuffer strSet = new StringBuffer(117);
        char cFirstTime = ' ';
        // Only the data columns set this flag, not the version column added below. An object with
        // nothing modified therefore runs no SQL, and update just returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        
        if (this.idPermisoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERMISO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idOtModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_OT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The new version is always the last entry of the SET list, after the modified columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            // With only PROGRAMA_ACT modified, the text becomes UPDATE CENOPE_PETR_OT SET
            // PROGRAMA_ACT=?,OPTIMIST_LOCK=? WHERE ID_PERMISO=? AND ID_OT=? AND OPTIMIST_LOCK=?,
            // with five parameters in all.
            strSentence.append("UPDATE CENOPE_PETR_OT SET ").append(strSet).append(" WHERE ID_PERMISO=? AND ID_OT=? AND OPTIMIST_LOCK=?");

            PreparedStatement ps = null;
            int iIndex = 1;
            
            try {
                ps = _connection.prepareStatement(strSentence.toString());

                if (this.idPermisoModified) {
                    if(this.idPermisoNull)
                        ps.setNull(iIndex, Types.NUMERIC);
                    else
                        ps.setLong(iIndex, this.idPermiso);
                    iIndex++;
                }
                if (this.idOtModified) {
                    if(this.idOtNull)
                        ps.setNull(iIndex, Types.NUMERIC);
                    else
                        ps.setLong(iIndex, this.idOt);
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if(this.fecHorActNull)
                        ps.setNull(iIndex, Types.DATE);
                    else
                        ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if(this.codUsuarioActNull)
                        ps.setNull(iIndex, Types.VARCHAR);
                    else
                        ps.setString(iIndex, this.codUsuarioAct);
                    iIndex++;
                }
                if (this.fecHorCreacionModified) {
                    if(this.fecHorCreacionNull)
                        ps.setNull(iIndex, Types.DATE);
                    else
                        ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                    iIndex++;
                }
                if (this.programaActModified) {
                    if(this.programaActNull)
                        ps.setNull(iIndex, Types.VARCHAR);
                    else
                        ps.setString(iIndex, this.programaAct);
                    iIndex++;
                }
                // The version wraps within 1 to 99: a held 5 writes 6, and a held 99 writes 1.
                if (this.optimistLock < 99L)
                    lNextOptimistLock = this.optimistLock + 1;
                else
                    lNextOptimistLock = 1L;
                ps.setLong(iIndex++, lNextOptimistLock);

                // The WHERE clause binds the key fields' current values and the version held
                // before this call, not the one just computed.
                ps.setLong(iIndex++, this.idPermiso);
                ps.setLong(iIndex++, this.idOt);
                ps.setLong(iIndex++, this.optimistLock);
                int result = ps.executeUpdate();
                // Zero rows means no row with this key still carries the held version, either
                // because the row is gone or because another writer advanced it. Throwing here
                // skips setOptimistLock below, so the held version stays unchanged.
                if(result==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_OT");
            }
            finally {
                if (ps != null) 
                    ps.close();
            }
            // Reached only after a successful write, so the object now holds the version stored in
            // the row, and a following update or delete will match it.
            this.setOptimistLock(lNextOptimistLock);
        }

        return true;
    }

    /**
     * Removes the row with the current key only if its OPTIMIST_LOCK still equals the held value.
     * Zero rows deleted raises GcgcCorruptedRegisterException, whose message speaks of updated
     * rows, and the statement is closed either way.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex++, this.idPermiso);
            ps.setLong(iIndex++, this.idOt);
            ps.setLong(iIndex++, this.optimistLock);
            int result = ps.executeUpdate();
            if(result==0)
                 throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_OT");
        }
        finally {
            if (ps != null) 
                ps.close();
        }
        
        return true;
    }
    
    /**
     * Returns a new, populated CenopePetrOt with a specific primary key, or null if no row matches. Uses the connection passed
     * in.
     */
    public static CenopePetrOt read(Connection _connection, long _idPermiso, long _idOt) 
            throws SQLException {
       
        // Starts as a populated object and is replaced by null when the query returns no row, so
        // callers must test for null rather than expect an exception.
        CenopePetrOt refCenopePetrOt = new CenopePetrOt();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        
        {
            ps.setLong(iIndex++, _idPermiso);
            ps.setLong(iIndex++, _idOt);
        }

        rs = ps.executeQuery();
        // Only the first row is loaded, even if the query returned more than one.
        if(rs.next()) {
            refCenopePetrOt.loadResultSet(rs);
        }
        else
            refCenopePetrOt = null;

        // Closing the statement also closes its ResultSet under JDBC, so rs needs no separate
        // close here.
        ps.close();
        return refCenopePetrOt;
    }

    /**
     * Copies the current row of the ResultSet into the fields by column name without moving the
     * cursor, so the caller must position it with next() first. Each null flag comes from wasNull,
     * which refers to the most recent getter call, so a column's getter must be the last call
     * before its wasNull check. The modified flags are left as they were, so a freshly read object
     * sends nothing on update until a setter runs.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException 
    {
       
    	idPermiso = _rs.getLong("ID_PERMISO");
        idPermisoNull = _rs.wasNull();
        idOt = _rs.getLong("ID_OT");
        idOtNull = _rs.wasNull();

        // getDate is called a second time when the first result is non-null. In both branches the
        // last call was on FEC_HOR_ACT, so the wasNull below still describes this column. The
        // value is rewrapped as a new Date built from its milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        
        // Reading the version makes the object ready for update or delete against this same row
        // version.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // Same double read as FEC_HOR_ACT, so the following wasNull still refers to
        // FEC_HOR_CREACION.
        if (_rs.getDate("FEC_HOR_CREACION") != null)
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;
        this.fecHorCreacionNull = _rs.wasNull();
        
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
        
    }

    /**
     * Returns a vector of CenopePetrOtes based on a dynamic WHERE clause and dynamic
     * ORDER BY clause. No columns are omitted, all columns are returned.  Uses the connection passed
     * in.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException {

        // Build the query to execute
        String query = "SELECT * FROM CENOPE_PETR_OT ";

        // Blank or whitespace-only _where and _sort are skipped; otherwise the text is appended
        // verbatim and must be valid SQL for this table. For _where "ID_OT=5" and _sort
        // "ID_PERMISO", the query is SELECT * FROM CENOPE_PETR_OT WHERE ID_OT=5  ORDER BY
        // ID_PERMISO.
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // A raw Vector holding CenopePetrOt elements in result order; it is empty when no row
        // matches and is never null.
        Vector myCenopePetrOtes = new Vector();
        while (ls_rs.next()) {
            CenopePetrOt myCenopePetrOt = new CenopePetrOt();
            myCenopePetrOt.loadResultSet(ls_rs);
            myCenopePetrOtes.addElement(myCenopePetrOt);
        }

        // Closed on the normal path, after every row has been loaded.
        ls_rs.close();
        myStatement.close();

        return myCenopePetrOtes;
    }

    /**
     * Counts the rows that meet a dynamic WHERE clause. Uses the connection passed in.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        // Build the query to execute
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_OT ";

        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) returns exactly one row even when nothing matches, so next() is not checked,
        // and no matches gives 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
 
        return ll_recordCount;
   }

    /**
     * Gets the sum of a a column in rows that meet a dynamic WHERE clause. Uses the connection passed in.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        // Build the query to execute
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_OT ";

        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // SUM over no matching rows yields SQL NULL, which getDouble reports as 0, so an empty
        // match and a true zero sum both return 0.0. _columnName is pasted unquoted into the
        // SELECT list.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();
 
        return ld_sumatory;
   }

    /**
     * Calculate a function of a a column in rows that meet a dynamic WHERE clause. Uses the connection passed in.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, 
        String _function) throws SQLException {

        // Build the query to execute
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_OT ";

        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // With no row the result stays null; an aggregate over an empty match returns SQL NULL,
        // which getObject also yields as null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            
            // BigDecimal results become Double, Timestamp results become Date
            if (obj_result instanceof BigDecimal) {
                // Converted through doubleValue, so very large or very precise values can lose
                // digits. Types other than the two handled here, such as a String from a text
                // column, are returned as the driver produced them.
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp) {
                // Date here is java.sql.Date from the imports, built from the Timestamp's
                // milliseconds.
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
 
        return obj_result;
   }

    /**
     * Gets the max of a a column in rows that meet a dynamic WHERE clause. Uses the connection passed in.
     * Returns a Double for numeric columns or a Date for date columns.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

       // _columnName may name any column. The returned type follows functionByCriteria's
       // conversions, and null means there was no value.
       return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the min of a a column in rows that meet a dynamic WHERE clause. Uses the connection passed in.
     * Returns a Double for numeric columns or a Date for date columns.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

       // Same contract as maxByCriteria, but with MIN; for example, a numeric column gives back a
       // Double.
       return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Key generation hook; this table generates no key, so it does nothing.
     */
    public void newId(Connection _connection) throws SQLException {
    
    }

    /**
     * Calls newId(Connection) with a connection taken from the pool.
     */
    public void newId() throws SQLException {

        // Borrows a connection from the shared Pool and hands it back in finally, so it is
        // returned even when newId(Connection) throws; nothing is freed if getConnection itself
        // fails.
        Pool refPool = Pool.getInstance();
        
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null) 
                refPool.freeConnection(conn);
        }
    }

   
}
