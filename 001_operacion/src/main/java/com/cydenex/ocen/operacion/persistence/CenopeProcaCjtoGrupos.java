/*
 * Maps one row of the table CENOPE_PROCA_CJTO_GRUPOS onto an object and runs its SQL through a
 * caller's JDBC Connection. Each of the eight columns is held as a value, a null flag and a
 * modified flag; setters raise the modified flag, and insert and update build their column lists
 * from those flags, so only columns touched since the last load or save are written. OPTIMIST_LOCK
 * carries a version counter that update and delete must match in their WHERE clause. Static
 * methods read one row by key, search with caller-supplied WHERE and ORDER BY text, and compute
 * COUNT, SUM, MAX and MIN over the same table.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * This class represents the table CENOPE_PROCA_CJTO_GRUPOS.<br>
 *
 */
public class CenopeProcaCjtoGrupos {

    /**
     * Column order here fixes the parameter order that insertAll binds, so the two must be changed
     * together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROCA_CJTO_GRUPOS(ID_PROCA_CJTO_GRUPOS,ID_PLAN,VALOR_CARACT_UP,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * A row is deleted only when both the key and the version counter still match the values this
     * object holds.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_CJTO_GRUPOS WHERE ID_PROCA_CJTO_GRUPOS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_CJTO_GRUPOS WHERE ID_PROCA_CJTO_GRUPOS=?";

    /**
     * Each column uses the same three fields: the value (0 or null while the column is NULL), a
     * null flag that starts true, and a modified flag that starts false and decides whether insert
     * and update include the column.
     */
    private long    idProcaCjtoGrupos;
    private boolean idProcaCjtoGruposNull = true;
    private boolean idProcaCjtoGruposModified = false;

    private long    idPlan;
    private boolean idPlanNull = true;
    private boolean idPlanModified = false;

    private String  valorCaractUp;
    private boolean valorCaractUpNull = true;
    private boolean valorCaractUpModified = false;

    private Date    createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    @SuppressWarnings( "squid:S1450" )
    private Date    updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    private String  updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private String  updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private long    optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /*********************************************
     ** Accessors for the attribute IdProcaCjtoGrupos **
     ********************************************/

    public long getIdProcaCjtoGrupos() {
        return idProcaCjtoGrupos;
    }

    /**
     * Storing a value clears the null flag and marks the column modified, so the next insert or
     * update writes it.
     */
    public void setIdProcaCjtoGrupos( long _idProcaCjtoGrupos ) {
        this.idProcaCjtoGrupos = _idProcaCjtoGrupos;
        this.idProcaCjtoGruposModified = true;
        this.idProcaCjtoGruposNull = false;
    }

    /**
     * The value is reset to 0 only as a placeholder; with the null flag true, insert and update
     * bind SQL NULL for this column.
     */
    public void setNullIdProcaCjtoGrupos() {
        this.idProcaCjtoGrupos = 0;
        this.idProcaCjtoGruposModified = true;
        this.idProcaCjtoGruposNull = true;
    }

    /**
     * Returns the SUM of this column over the rows matching _where, worked out by sumByCriteria.
     */
    public static double sumIdProcaCjtoGrupos( Connection _connection, String _where ) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PROCA_CJTO_GRUPOS" );
    }

    public boolean isNullIdProcaCjtoGrupos() {
        return idProcaCjtoGruposNull;
    }

    /*********************************************
     ** Accessors for the attribute IdPlan **
     ********************************************/

    public long getIdPlan() {
        return idPlan;
    }

    public void setIdPlan( long _idPlan ) {
        this.idPlan = _idPlan;
        this.idPlanModified = true;
        this.idPlanNull = false;
    }

    public void setNullIdPlan() {
        this.idPlan = 0;
        this.idPlanModified = true;
        this.idPlanNull = true;
    }

    public static double sumIdPlan( Connection _connection, String _where ) throws SQLException {

        return sumByCriteria( _connection, _where, "ID_PLAN" );
    }

    public boolean isNullIdPlan() {
        return idPlanNull;
    }

    /*********************************************
     ** Accessors for the attribute ValorCaractUp **
     ********************************************/

    public String getValorCaractUp() {

        // A Java null and the literal text "null" both come back as an empty string, so this
        // getter never returns null; use isNullValorCaractUp to tell a NULL column apart from an
        // empty one.
        if ( valorCaractUp == null )
            return "";
        if ( valorCaractUp.equals( "null" ) )
            return "";

        return valorCaractUp;
    }

    public void setValorCaractUp( String _valorCaractUp ) {
        this.valorCaractUp = _valorCaractUp;
        this.valorCaractUpModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullValorCaractUp.
        this.valorCaractUpNull = (valorCaractUp == null);
    }

    public void setNullValorCaractUp() {
        this.valorCaractUp = null;
        this.valorCaractUpModified = true;
        this.valorCaractUpNull = true;
    }

    public boolean isNullValorCaractUp() {
        return valorCaractUpNull;
    }

    /*********************************************
     ** Accessors for the attribute CreateDate **
     ********************************************/

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate( Date _createDate ) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = ( createDate == null );
    }

    /**
     * Stores the date exactly as given, the same way setCreateDate does.
     */
    public void setCreateDateExtended( Date _createDate ) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = ( createDate == null );
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }

    /*********************************************
     ** Accessors for the attribute UpdateDate **
     ********************************************/

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate( Date _updateDate ) {
        // The date passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored;
        // setUpdateDateExtended stores the argument untouched, which is why copy uses that
        // variant.
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );
        this.updateDateModified = true;
        this.updateDateNull = ( updateDate == null );
    }

    public void setUpdateDateExtended( Date _updateDate ) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = ( updateDate == null );
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /*********************************************
     ** Accessors for the attribute UpdateUser **
     ********************************************/

    public String getUpdateUser() {

        // Like getValorCaractUp, both null and the text "null" come back as an empty string.
        if ( updateUser == null )
            return "";
        if ( updateUser.equals( "null" ) )
            return "";

        return updateUser;
    }

    public void setUpdateUser( String _updateUser ) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /*********************************************
     ** Accessors for the attribute UpdateProgram **
     ********************************************/

    public String getUpdateProgram() {

        if ( updateProgram == null )
            return "";
        if ( updateProgram.equals( "null" ) )
            return "";

        return updateProgram;
    }

    public void setUpdateProgram( String _updateProgram ) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /*********************************************
     ** Accessors for the attribute OptimistLock **
     ********************************************/

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * This value is the version that update and delete put in their WHERE clause; insert resets it
     * to 1 and a successful update advances it.
     */
    public void setOptimistLock( long _optimistLock ) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Returns the SUM of OPTIMIST_LOCK over the rows matching _where, worked out by sumByCriteria.
     */
    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException {

        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * This function returns a CenopeProcaCjtoGrupos object that contains the same information that this
     * CenopeProcaCjtoGrupos object.
     *
     * @return CenopeProcaCjtoGrupos
     */
    public CenopeProcaCjtoGrupos copy() {

        // Every value is copied through a setter, and each setter raises its modified flag, so the
        // copy comes out with all eight columns marked modified and an insert of it writes every
        // column.
        CenopeProcaCjtoGrupos newObj = new CenopeProcaCjtoGrupos();

        if ( idProcaCjtoGruposNull )
            newObj.setNullIdProcaCjtoGrupos();
        else
            newObj.setIdProcaCjtoGrupos( getIdProcaCjtoGrupos() );

        if ( idPlanNull )
            newObj.setNullIdPlan();
        else
            newObj.setIdPlan( getIdPlan() );

        // Since getValorCaractUp turns the stored text "null" into "", a field holding that text
        // arrives in the copy as "" while its null flag stays false.
        if ( valorCaractUpNull )
            newObj.setNullValorCaractUp();
        else
            newObj.setValorCaractUp( getValorCaractUp() );

        if ( createDateNull )
            newObj.setNullCreateDate();
        else
            newObj.setCreateDate( getCreateDate() );

        // The Extended setter keeps the stored date as it is; setUpdateDate would send it through
        // SQLLanguageHelper.simpleDateWithoutTime a second time.
        if ( updateDateNull )
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended( getUpdateDate() );

        if ( updateUserNull )
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser( getUpdateUser() );

        if ( updateProgramNull )
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram( getUpdateProgram() );

        if ( optimistLockNull )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( getOptimistLock() );

        return newObj;
    }

    /**
     * This function resets all the modified indicators for the properties.
     */
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update and after loadResultSet, so only
        // later setter calls count as changes for the next update.
        idProcaCjtoGruposModified = false;
        idPlanModified            = false;
        valorCaractUpModified     = false;
        createDateModified        = false;
        updateDateModified        = false;
        updateUserModified        = false;
        updateProgramModified     = false;
        optimistLockModified      = false;
    }

    /**
     * This function sets all the modified indicators for the properties.
     */
    protected void setModifiedFlags() {
        // Called after a successful delete, so that inserting the same object again writes every
        // column.
        idProcaCjtoGruposModified = true;
        idPlanModified            = true;
        valorCaractUpModified     = true;
        createDateModified        = true;
        updateDateModified        = true;
        updateUserModified        = true;
        updateProgramModified     = true;
        optimistLockModified      = true;
    }

    /**
     * This function inserts the current object into the database. If any column has not been set in the object, it uses the default value for the column in the database.
     *
     * @param _connection database connection.
     * @return boolean true = successful operation.
     * @throws SQLException if a database error occurs.
     */
    public boolean insert( Connection _connection ) throws SQLException {

        // Columns never set are left out of the statement, so the database fills in their
        // defaults; an explicit setNull call, by contrast, marks the column modified and writes
        // NULL.
        StringBuffer strColumns  = new StringBuffer( 126 );
        StringBuffer strValues   = new StringBuffer( 24 );
        // The separator starts as a space and turns into a comma once the first column is
        // appended, so the lists need no trailing-comma cleanup.
        char cFirstTime = ' ';

        // Defaulting the creation date through its setter also marks it modified, so CREATE_DATE
        // is written on every insert: either the current time or whatever the caller set,
        // including NULL.
        if (!createDateModified)
            setCreateDate(new Date(System.currentTimeMillis()));

        if ( idProcaCjtoGruposModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "ID_PROCA_CJTO_GRUPOS" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( idPlanModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "ID_PLAN" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( valorCaractUpModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "VALOR_CARACT_UP" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( createDateModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "CREATE_DATE" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( updateDateModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "UPDATE_DATE" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( updateUserModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "UPDATE_USER" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( updateProgramModified ) {
            strColumns.append( cFirstTime );
            strColumns.append( '"' + "UPDATE_PROGRAM" + '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last. For example, with only setIdPlan called, the
        // columns become ` "ID_PLAN","CREATE_DATE","OPTIMIST_LOCK"` and the values ` ?,?,?`.
        strColumns.append( cFirstTime );
        strColumns.append( '"' + "OPTIMIST_LOCK" + '"' );
        strValues.append( cFirstTime );
        strValues.append( '?' );
        cFirstTime = ',';

        // The capacity of 48 covers the fixed SQL text around the two lists; the buffer grows if
        // it turns out short.
        StringBuffer strSentence = new StringBuffer( 48 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO CENOPE_PROCA_CJTO_GRUPOS(" );
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (" );
        strSentence.append( strValues );
        strSentence.append( ")" );

        PreparedStatement ps  = null;
		int iIndex;
        try {
            iIndex = 1;
            ps = _connection.prepareStatement( strSentence.toString() );
            // Parameters are bound in the same order and under the same flags used to build the
            // column list; any mismatch would shift every later value into the wrong column.
            if ( idProcaCjtoGruposModified ) {
                if ( idProcaCjtoGruposNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
				    ps.setLong( iIndex, idProcaCjtoGrupos );
				iIndex++;
            }
            if ( idPlanModified ) {
                if ( idPlanNull )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
				    ps.setLong( iIndex, idPlan );
				iIndex++;
            }
            if ( valorCaractUpModified ) {
                if ( valorCaractUpNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, valorCaractUp );
				iIndex++;
            }
            // Dates are bound as Timestamps built from their milliseconds, so a time of day held
            // in the java.sql.Date reaches the column.
            if ( createDateModified ) {
                if ( createDateNull )
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
					ps.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
				iIndex++;
            }
            if ( updateDateModified ) {
                if ( updateDateNull )
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
					ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
				iIndex++;
            }
            if ( updateUserModified ) {
                if ( updateUserNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, updateUser );
				iIndex++;
            }
            if ( updateProgramModified ) {
                if ( updateProgramNull )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, updateProgram );
				iIndex++;
            }
            // The new row always starts at version 1, and the object is given the same value so
            // that a later update or delete matches it; setOptimistLock marks the lock modified,
            // and the reset below clears that again.
            ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );
            ps.executeUpdate();
        } finally {
          if ( ps != null )
		    ps.close();
        }
        // Flags are cleared only after executeUpdate returns; if it throws, they stay raised, so a
        // retry writes the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * This function inserts all the fields of current object into the database.
     *
     * @param _connection database connection.
     * @return boolean true = successful operation.
     * @throws SQLException if a database error occurs.
     */
    public boolean insertAll( Connection _connection ) throws SQLException {

        int iIndex;

        PreparedStatement ps  = null;
        try {
            iIndex = 1;
            ps = _connection.prepareStatement( SQL_INSERT_ALL );
            // Every column is bound from its null flag alone, with the modified flags ignored;
            // unlike insert, no creation date is filled in, so an unset CREATE_DATE goes in as
            // NULL.
            if ( idProcaCjtoGruposNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, idProcaCjtoGrupos );
            iIndex++;
            if ( idPlanNull )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, idPlan );
            iIndex++;
            if ( valorCaractUpNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, valorCaractUp );
            iIndex++;
            if ( createDateNull )
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
            iIndex++;
            if ( updateDateNull )
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
            iIndex++;
            if ( updateUserNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, updateUser );
            iIndex++;
            if ( updateProgramNull )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, updateProgram );
            iIndex++;
            // As in insert, the stored version is always 1, whatever optimistLock held before.
            ps.setLong( iIndex, 1 );
            setOptimistLock( 1 );
            ps.executeUpdate();
        } finally {
          if ( ps != null )
            ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * This function performs an update of the modified columns to the current object in the database.
     *
     * @param _connection  database connection.
     * @return true        if the operation was successful.
     * @exception SQLException if an exception occurs while accessing to the database.
     * @exception GcgcCorruptedRegisterException if no rows were updated.
     */
    public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {

        // Builds a SET list from the modified columns plus OPTIMIST_LOCK, then matches the row on
        // the key and the version the object holds.
        StringBuffer strSet = new StringBuffer( 142 );
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // The version that will be written and, after success, kept in the object.
        long lNextOptimistLock = 1;

        if ( idProcaCjtoGruposModified ) {
            strSet.append( cFirstTime );
            strSet.append( "ID_PROCA_CJTO_GRUPOS" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        if ( idPlanModified ) {
            strSet.append( cFirstTime );
            strSet.append( "ID_PLAN" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        if ( valorCaractUpModified ) {
            strSet.append( cFirstTime );
            strSet.append( "VALOR_CARACT_UP" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        if ( createDateModified ) {
            strSet.append( cFirstTime );
            strSet.append( "CREATE_DATE" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        if ( updateDateModified ) {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_DATE" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        if ( updateUserModified ) {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_USER" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        if ( updateProgramModified ) {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_PROGRAM" );
            strSet.append( "=?" );
            cFirstTime = ',';
			hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always set, but it alone does not make the update run; only the other
        // columns set hasColumnToUpdate.
        strSet.append( cFirstTime );
        strSet.append( "OPTIMIST_LOCK" );
        strSet.append( "=?" );

		// When no other column is modified, no SQL runs, the method still returns true, and both
		// the flags and the version stay as they were.
		if ( hasColumnToUpdate )
		{

        StringBuffer strSentence = new StringBuffer( 85 + strSet.length() );
        strSentence.append( "UPDATE CENOPE_PROCA_CJTO_GRUPOS SET " );
        strSentence.append( strSet );
        // The statement carries one placeholder per modified column, then the new version, the key
        // and the old version, in that order.
        strSentence.append( " WHERE ID_PROCA_CJTO_GRUPOS=? AND OPTIMIST_LOCK=?" );

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement( strSentence.toString() );
            if ( idProcaCjtoGruposModified ) {
                if ( idProcaCjtoGruposNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    psUpdate.setLong( iIndex, idProcaCjtoGrupos );
				iIndex++;
            }
            if ( idPlanModified ) {
                if ( idPlanNull )
                    psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    psUpdate.setLong( iIndex, idPlan );
				iIndex++;
            }
            if ( valorCaractUpModified ) {
                if ( valorCaractUpNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, valorCaractUp );
				iIndex++;
            }
            if ( createDateModified ) {
                if ( createDateNull )
                    psUpdate.setNull( iIndex, java.sql.Types.DATE );
                else
                	psUpdate.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
				iIndex++;
            }
            if ( updateDateModified ) {
                if ( updateDateNull )
                    psUpdate.setNull( iIndex, java.sql.Types.DATE );
                else
                	psUpdate.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
				iIndex++;
            }
            if ( updateUserModified ) {
                if ( updateUserNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, updateUser );
				iIndex++;
            }
            if ( updateProgramModified ) {
                if ( updateProgramNull )
                    psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    psUpdate.setString( iIndex, updateProgram );
				iIndex++;
            }
            // The version cycles from 1 to 99 and back: 5 becomes 6, 99 becomes 1, and 0 (an
            // object never loaded or inserted) becomes 1.
            if ( optimistLock < 99 ) {
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1;
            }
            psUpdate.setLong( iIndex, lNextOptimistLock );
			iIndex++;
            // The key and old version come from the current fields, so the row matched is the one
            // whose key equals idProcaCjtoGrupos as the object holds it now.
            psUpdate.setLong( iIndex, idProcaCjtoGrupos );
			iIndex++;
            psUpdate.setLong( iIndex, optimistLock);
			// Zero rows means no row had both that key and that version, for example because
			// another writer advanced the version since this object was read; the exception leaves
			// the object's version and flags unchanged.
			if ( psUpdate.executeUpdate() == 0 )
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PROCA_CJTO_GRUPOS" );
        } finally {
			if ( psUpdate != null )
				psUpdate.close();
        }
		// Only after a successful execute does the object take the new version, which the next
		// update or delete then has to match.
		setOptimistLock( lNextOptimistLock );
		resetModifiedFlags();
		}

        return true;
    }

    /**
     * This function deletes the current object from the database.
     *
     * @param _connection database connection.
     * @exception SQLException if an exception occurs while accessing to the database.
     * @exception GcgcCorruptedRegisterException if no rows were deleted.
     */
    public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {

        // Deletes by key and version, using the same check as update.
        PreparedStatement ps  = null;
        int iIndex;

        try {
            iIndex = 1;
            ps = _connection.prepareStatement( SQL_DELETE );
            ps.setLong( iIndex, idProcaCjtoGrupos );
			iIndex++;
            ps.setLong( iIndex, optimistLock );
            // As in update, zero affected rows raises GcgcCorruptedRegisterException, with the
            // same message text as update.
            if ( ps.executeUpdate() == 0 )
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PROCA_CJTO_GRUPOS" );
        } finally {
          if ( ps != null )
            ps.close();
        }
        // Marking every column modified makes a following insert write the full row rather than
        // only what was set after the delete.
        setModifiedFlags();

        return true;
    }

    /**
     * This function reads a row from the database and create an object with the values read from the table.
     *
     * @param _connection database connection.
     * @param _idProcaCjtoGrupos Identificador del conjunto
     * @return null if no row was found.
     * @exception SQLException if an exception occurs while accessing to the database.
     */
    public static CenopeProcaCjtoGrupos read( Connection _connection, long _idProcaCjtoGrupos )
            throws SQLException {

        // Builds a fresh object, fills it from the first row that has the given key, and returns
        // null when no such row exists.
        CenopeProcaCjtoGrupos refCenopeProcaCjtoGrupos =
             new CenopeProcaCjtoGrupos();

        PreparedStatement ps  = null;
        ResultSet rs          = null;
        int iIndex = 1;

        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong( iIndex, _idProcaCjtoGrupos );
		iIndex++;

        rs = ps.executeQuery();
        // Only the first row is read; the key is expected to match at most one.
        if ( rs.next() ) {
            refCenopeProcaCjtoGrupos.loadResultSet( rs );
        } else {
		    refCenopeProcaCjtoGrupos = null;
        }

        ps.close();
        return refCenopeProcaCjtoGrupos;
    }

    /**
     *  Loads the current object with the information of the ResultSet
     *
     * @param _rs       result set where is the information
     * @exception SQLException if a database access error occur
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        // Each column is read by name, and wasNull right after each getter sets the null flag,
        // since getLong returns 0 and cannot show NULL on its own.
        idProcaCjtoGrupos = _rs.getLong("ID_PROCA_CJTO_GRUPOS");
        idProcaCjtoGruposNull = _rs.wasNull();
        idPlan = _rs.getLong("ID_PLAN");
        idPlanNull = _rs.wasNull();
        valorCaractUp = _rs.getString("VALOR_CARACT_UP");
        valorCaractUpNull = _rs.wasNull();
        // CREATE_DATE is read once for the test and again for the value, and wasNull below reports
        // on the last of those reads; the result is copied into a new java.sql.Date.
        if ( _rs.getDate( "CREATE_DATE" ) != null )
            createDate = new Date( _rs.getDate( "CREATE_DATE" ).getTime() );
        else
            createDate = null;
        createDateNull = _rs.wasNull();
        if ( _rs.getDate( "UPDATE_DATE" ) != null )
            updateDate = new Date( _rs.getDate( "UPDATE_DATE" ).getTime() );
        else
            updateDate = null;
        updateDateNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

		// A freshly loaded object counts as unchanged, so a following update writes only the
		// columns set after this point.
		resetModifiedFlags();
    }

    //  -------------------------------------
    //  Searchs
    //  -------------------------------------

    /**
     *  Search all CenopeProcaCjtoGrupos
     *
     * @param _where    SQL query condition
     * @param _sort     SQL query order
     * @return          Vector with all CenopeProcaCjtoGrupos SQL query condition
     * @throws SQLException exception if database error happened
     */

    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

    	// _where and _sort are placed into the SQL text as given, so they must be valid SQL
    	// fragments written against this table's column names.
    	String query = "SELECT * FROM CENOPE_PROCA_CJTO_GRUPOS ";

        // A null, empty or whitespace-only condition is skipped, so every row is returned.
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where+ " ";
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort+ " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Each row becomes its own loaded object; the Vector is empty when nothing matches.
        Vector myCenopeProcaCjtoGruposes = new Vector();
        while (ls_rs.next())
        {
            CenopeProcaCjtoGrupos myCenopeProcaCjtoGrupos = new CenopeProcaCjtoGrupos();
            myCenopeProcaCjtoGrupos.loadResultSet(ls_rs);
            myCenopeProcaCjtoGruposes.addElement(myCenopeProcaCjtoGrupos);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeProcaCjtoGruposes;
    }

    /**
     *  Search all CenopeProcaCjtoGrupos
     *
     * @param _where    SQL query condition
     * @param _sort     SQL query order
     * @return          Iterator with all CenopeProcaCjtoGrupos SQL query condition
     * @throws SQLException exception if database error happened
     */

    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

    	// Builds the same query as search but returns a lazy iterator instead of loading every row
    	// into memory at once.
    	String query = "SELECT * FROM CENOPE_PROCA_CJTO_GRUPOS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where+ " ";
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort+ " ";
        }

        // The statement and result set stay open after this method returns; the caller must call
        // close on the returned iterator to release them.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeProcaCjtoGruposes = new SQLIterator(ls_rs);

        return itCenopeProcaCjtoGruposes;
    }

    // -------------------
    // GROUP FUNCTIONS
    // -------------------

    /**
     *  Returns the number of rows that satisfy the condition on the database
     *
     * @param        _connection Connection <B>it is not closed in this method</B>
     * @param        _where SQL query condition
     * @return       number of rows that satisfy the condition on the database
     * @exception    SQLException if a database access error occur
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException {

        // Counts the rows matching _where, which is placed into the SQL text as given; a blank
        // condition counts the whole table.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_CJTO_GRUPOS ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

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
     *  Sums the values of the attribute columnName over the row that satisfy the condition on the database
     *
     * @param        _connection Connection <B>it is not closed in this method</B>
     * @param        _where SQL query condition
     * @return       number that contains the sum
     * @exception    SQLException if a database access error occurs
     */
    private static double sumByCriteria(Connection _connection, String _where,
                                        String _columnName) throws SQLException {

        // _columnName is placed into the SQL text as given; the public sum methods in this class
        // pass only fixed column names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_CJTO_GRUPOS ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // SUM gives SQL NULL when no rows match, and getDouble turns that into 0.0, so an empty
        // match and a true zero sum look the same.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     *  Applies a function to the attributecolumnNameon the rows that satisfy the condition on the database
     *
     * @param        _connection Connection <B>it is not closed in this method</B>
     * @param        _where SQL query condition
     * @param        _function SQL fucntion
     * @return       Object that contains the result of the query
     * @exception    SQLException if a database access error occur
     */
    private static Object functionByCriteria( Connection _connection,
                                             String _where, String _columnName, String _function)
            throws SQLException {

        // Runs the aggregate function named by _function over _columnName, both placed into the
        // SQL text as given.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_CJTO_GRUPOS ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Returns null when the query yields no row or the aggregate is SQL NULL, for example MAX
        // over zero matching rows.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with
            // the same milliseconds; any other type is returned as the driver gave it.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date( ((Timestamp)obj_result).getTime() );
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     *  finds the maximum value of the attribute columnName on the rows that satisfy the condition on the database
     *
     * @param        _connection Connection <B>it is not closed in this method</B>
     * @param        _where SQL query condition
     * @return       Object that contains the result of the query
     * @exception    SQLException if a database access error occur
     */
    public static Object maxByCriteria(Connection _connection,
                                       String _where, String _columnName) throws SQLException {
        // Returns the largest value of _columnName over the matching rows, converted as described
        // in functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     *  finds the minimum value of the attribute columnName on the rows that satisfy the condition on the database
     *
     * @param        _connection Connection <B>it is not closed in this method</B>
     * @param        _where SQL query condition
     * @return       Object that contains the result of the query
     * @exception    SQLException if a database access error occur
     */
    public static Object minByCriteria(Connection _connection,
                                       String _where, String _columnName) throws SQLException {
        // Returns the smallest value of _columnName over the matching rows, converted as described
        // in functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * This function sets a sequential id for the primary key of CENOPE_PROCA_CJTO_GRUPOS.
     *
     * @param _connection database connection.
     * @exception SQLException if an exception occurs while accessing to the database.
     */
    public void newId(Connection _connection) throws SQLException {

    	// Takes the next value of the sequence CENOPE_SEQ_PROCA_CJTO_GRUPOS and stores it as this
    	// object's key, which also marks the key modified so that insert writes it.
    	ResultSet rs = null;
    	Statement st = null;

    	try
        {
            st = _connection.createStatement();
            // NEXTVAL selected from DUAL is Oracle syntax; each call consumes one sequence value,
            // whether or not the row is inserted afterwards.
            rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_CJTO_GRUPOS.NEXTVAL FROM DUAL");
            // If the query returns no row, the key keeps its previous value.
            if (rs.next())
        	{
        		setIdProcaCjtoGrupos(rs.getLong(1));
        	}

            rs.close();
        }
        finally
        {
        	if(st!=null)
        	{
        		st.close();
        	}
        }
    }

    /**
     * This function sets a sequential id for the primary key of CENOPE_PROCA_CJTO_GRUPOS.
     *
     * @exception SQLException if an exception occurs while accessing to the database.
     */
    public void newId() throws SQLException {
		// Borrows a connection from the shared Pool for this one query and hands it back in
		// finally, whether or not the query succeeds.
		Pool refPool = Pool.getInstance();
		Connection conn = null;

        try
        {
            conn = refPool.getConnection();
            newId(conn);
		}
        finally
        {
            if(conn!=null)
            {
            	refPool.freeConnection(conn);
	        }
        }
    }

    /**
     * Walks a result set one row at a time, turning each row into a loaded CenopeProcaCjtoGrupos;
     * it owns the result set and its statement until close is called.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)throws SQLException{
            rs = _rs;
            // One row is read ahead, so ne always says whether a row is waiting for next; an empty
            // result gives false straight away.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the waiting row, then moves the cursor ahead before returning, so hasNext stays
         * accurate; calling it after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException{
            if (hasNext()) {
                CenopeProcaCjtoGrupos myCenopeProcaCjtoGrupos = new CenopeProcaCjtoGrupos();
                myCenopeProcaCjtoGrupos.loadResultSet(rs);
                ne= rs.next();
                return myCenopeProcaCjtoGrupos;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException{
                // The statement is fetched from the result set before the result set is closed,
                // and then closed too, releasing both objects opened in searchIterator.
                Statement st = rs.getStatement();
                rs.close();
                st.close();
        }
    }

}
