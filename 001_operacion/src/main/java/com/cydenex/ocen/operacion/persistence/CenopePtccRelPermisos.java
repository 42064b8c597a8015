/*
 * Maps one row of the CENOPE_PTCC_REL_PERMISOS table onto an object and moves it to and from the
 * database through JDBC. Each column is held as a value plus a null flag and a modified flag.
 * Setters raise both flags, loadResultSet fills them from a row, and insert and update write only
 * the columns whose modified flag is up. OPTIMIST_LOCK acts as a row version: insert writes 1,
 * update and delete match the in-memory value in their WHERE clause, and update advances it,
 * throwing GcgcCorruptedRegisterException when no row matches. Static methods read by key, search
 * by free-text criteria into a Vector or a lazy iterator, and compute counts, sums, minima and
 * maxima, while newId draws the key from a named sequence.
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

public class CenopePtccRelPermisos {

    /**
     * Column order here fixes the bind order in insertAll: the six data columns come first with
     * USUARIO sixth, then OPTIMIST_LOCK as the seventh placeholder.
     */
    private static final String SQL_INSERT_ALL =
    "INSERT INTO CENOPE_PTCC_REL_PERMISOS(ID_REL_PERM,ID_PERM_TRABAJO,ID_PERM_TR_ASOC,COD_USU_ACT,FEC_HOR_ACT,USUARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the key and the row version still match, so a row changed since it
     * was loaded is left alone and executeUpdate reports zero rows.
     */
    private static final String SQL_DELETE =
    "DELETE FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_REL_PERM=? AND OPTIMIST_LOCK=?";

    /**
     * Reads by primary key, and read takes at most the first row returned.
     */
    private static final String SQL_READ =
    "SELECT * FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_REL_PERM=?";

    /**
     * Each column uses the same three fields: the value, a Null flag that starts true until a
     * value is set or loaded, and a Modified flag that starts false and decides whether insert and
     * update include the column. Numeric columns hold 0 while null.
     */
    private long idRelPerm;
    private boolean idRelPermNull = true;
    private boolean idRelPermModified = false;

    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;

    private long idPermTrAsoc;
    private boolean idPermTrAsocNull = true;
    private boolean idPermTrAsocModified = false;

    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Row version kept in step with the OPTIMIST_LOCK column. Update and delete send it in their
     * WHERE clause, so it must match the stored value for those calls to touch the row.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long usuario;
    private boolean usuarioNull = true;
    private boolean usuarioModified = false;

    public long getIdRelPerm() {
        return idRelPerm;
    }

    /**
     * Raises both flags, so setting 0 still counts as a non-null value. setNullIdRelPerm also
     * stores 0 but marks the column null, so insert and update bind SQL NULL instead.
     */
    public void setIdRelPerm( long _idRelPerm ) {
        idRelPerm = _idRelPerm;
        idRelPermModified = true;
        idRelPermNull = false;
    }

    public void setNullIdRelPerm() {
        idRelPerm = 0;
        idRelPermModified = true;
        idRelPermNull = true;
    }

    /**
     * Sums ID_REL_PERM over the rows matching the criteria text. The other sumX methods do the
     * same for their own column through sumByCriteria.
     */
    public static double sumIdRelPerm( Connection _connection, String _where ) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_REL_PERM" );
    }

    public boolean isNullIdRelPerm() {
        return idRelPermNull;
    }

    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo( long _idPermTrabajo ) {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }

    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

    public static double sumIdPermTrabajo( Connection _connection, String _where ) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_PERM_TRABAJO" );
    }

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    public long getIdPermTrAsoc() {
        return idPermTrAsoc;
    }

    public void setIdPermTrAsoc( long _idPermTrAsoc ) {
        idPermTrAsoc = _idPermTrAsoc;
        idPermTrAsocModified = true;
        idPermTrAsocNull = false;
    }

    public void setNullIdPermTrAsoc() {
        idPermTrAsoc = 0;
        idPermTrAsocModified = true;
        idPermTrAsocNull = true;
    }

    public static double sumIdPermTrAsoc( Connection _connection, String _where ) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_PERM_TR_ASOC" );
    }

    public boolean isNullIdPermTrAsoc() {
        return idPermTrAsocNull;
    }

    /**
     * Maps both a Java null and the literal text "null" to an empty string, so callers never get
     * null here, and isNullCodUsuAct is needed to tell a real NULL apart. Example: a stored "null"
     * returns "".
     */
    public String getCodUsuAct() {
        if ( codUsuAct == null ) {
            return "";
        } else {
            if(codUsuAct.equals("null"))
                return "";
            else
                return codUsuAct;
        }
    }

    /**
     * The null flag follows the argument, so passing null behaves like setNullCodUsuAct.
     */
    public void setCodUsuAct( String _codUsuAct ) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = ( codUsuAct == null );
    }

    public void setNullCodUsuAct() {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
     * takes the null flag from the helper's result rather than from the argument.
     */
    public void setFecHorAct( Date _fecHorAct ) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = ( fecHorAct == null );
    }

    /**
     * Stores the date as given, without the helper. copy uses this variant so the copied value is
     * not run through the helper a second time.
     */
    public void setFecHorActExtended( Date _fecHorAct ) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = ( fecHorAct == null );
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Raises the Modified flag, but insert and update never read that flag for this column: insert
     * always writes 1 and update always writes the next version. This setter therefore mainly
     * keeps the in-memory version current.
     */
    public void setOptimistLock( long _optimistLock ) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getUsuario() {
        return usuario;
    }

    public void setUsuario( long _usuario ) {
        usuario = _usuario;
        usuarioModified = true;
        usuarioNull = false;
    }

    public void setNullUsuario() {
        usuario = 0;
        usuarioModified = true;
        usuarioNull = true;
    }

    public static double sumUsuario( Connection _connection, String _where ) throws SQLException {
        return sumByCriteria( _connection, _where, "USUARIO" );
    }

    public boolean isNullUsuario() {
        return usuarioNull;
    }

    /**
     * Builds the copy through the public setters, so every column of the new object ends up with
     * its Modified flag raised, whether it is null or not, and inserting the copy writes every
     * column. codUsuAct is copied through its getter, so a stored "null" text becomes "".
     */
    public CenopePtccRelPermisos copy() {
        CenopePtccRelPermisos newObj =  new CenopePtccRelPermisos();
        if ( idRelPermNull ) {
            newObj.setNullIdRelPerm();
        } else {
            newObj.setIdRelPerm( getIdRelPerm() );
        }
        if ( idPermTrabajoNull ) {
            newObj.setNullIdPermTrabajo();
        } else {
            newObj.setIdPermTrabajo( getIdPermTrabajo() );
        }
        if ( idPermTrAsocNull ) {
            newObj.setNullIdPermTrAsoc();
        } else {
            newObj.setIdPermTrAsoc( getIdPermTrAsoc() );
        }
        if ( codUsuActNull ) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct( getCodUsuAct() );
        }
        if ( fecHorActNull ) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended( getFecHorAct() );
        }
        if ( optimistLockNull ) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock( getOptimistLock() );
        }
        if ( usuarioNull ) {
            newObj.setNullUsuario();
        } else {
            newObj.setUsuario( getUsuario() );
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and after loadResultSet. From then on
     * the object counts as matching its row, and a following update sends only later changes.
     */
    protected void resetModifiedFlags() {
        idRelPermModified = false;
        idPermTrabajoModified = false;
        idPermTrAsocModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        usuarioModified = false;
    }

    /**
     * Used after delete so that every column counts as changed and a later insert writes the full
     * row again.
     */
    protected void setModifiedFlags() {
        idRelPermModified = true;
        idPermTrabajoModified = true;
        idPermTrAsocModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        usuarioModified = true;
    }

    /**
     * Builds a column list and a placeholder list from the Modified flags, then binds values in
     * the same flag order. The two sequences must stay aligned, or values land in the wrong
     * columns. Columns never set are left out of the INSERT, so the database default applies to
     * them. Returns true or throws SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer( 104 );
        StringBuffer strValues = new StringBuffer( 21 );
        // Separator written before each entry: a space for the first, a comma afterwards. Example:
        // with only ID_REL_PERM and USUARIO modified, the lists become '
        // "ID_REL_PERM","USUARIO","OPTIMIST_LOCK"' and ' ?,?,?'.
        char cFirstTime = ' ';
        if ( idRelPermModified ) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "ID_REL_PERM" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( idPermTrabajoModified ) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "ID_PERM_TRABAJO" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( idPermTrAsocModified ) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "ID_PERM_TR_ASOC" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( codUsuActModified ) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "COD_USU_ACT" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( fecHorActModified ) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "FEC_HOR_ACT" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
        if ( usuarioModified ) {
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "USUARIO" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';
        }
            // OPTIMIST_LOCK is appended unconditionally as the last column, so even an object with
            // no modified column inserts a row with only the version set.
            strColumns.append( cFirstTime ); strColumns.append( '"' ); strColumns.append( "OPTIMIST_LOCK" ); strColumns.append( '"' );
            strValues.append( cFirstTime ); strValues.append( '?' );
            cFirstTime = ',';

        // The fixed 48 only sizes the buffer, and StringBuffer grows if the text is longer.
        StringBuffer strSentence = new StringBuffer( 48 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO CENOPE_PTCC_REL_PERMISOS(" );
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (" );
        strSentence.append( strValues );
        strSentence.append( ")" );

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1 and advance only for the columns that were added
        // above.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement( strSentence.toString() );
            if ( idRelPermModified ) {
                if ( idRelPermNull ) {
                    ps.setNull( iIndex, Types.NUMERIC );
                } else {
                    ps.setLong( iIndex, idRelPerm );
                }
                iIndex++;
            }
            if ( idPermTrabajoModified ) {
                if ( idPermTrabajoNull ) {
                    ps.setNull( iIndex, Types.NUMERIC );
                } else {
                    ps.setLong( iIndex, idPermTrabajo );
                }
                iIndex++;
            }
            if ( idPermTrAsocModified ) {
                if ( idPermTrAsocNull ) {
                    ps.setNull( iIndex, Types.NUMERIC );
                } else {
                    ps.setLong( iIndex, idPermTrAsoc );
                }
                iIndex++;
            }
            if ( codUsuActModified ) {
                if ( codUsuActNull ) {
                    ps.setNull( iIndex, Types.VARCHAR );
                } else {
                    ps.setString( iIndex, codUsuAct );
                }
                iIndex++;
            }
            if ( fecHorActModified ) {
                if ( fecHorActNull ) {
                    ps.setNull( iIndex, Types.DATE );
                } else {
                    // Sends the date as a Timestamp built from its milliseconds, so any time of
                    // day it holds reaches the column.
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
                }
                iIndex++;
            }
            if ( usuarioModified ) {
                if ( usuarioNull ) {
                    ps.setNull( iIndex, Types.NUMERIC );
                } else {
                    ps.setLong( iIndex, usuario );
                }
                iIndex++;
            }
            // The last placeholder is the version column, always bound to 1, and the object's own
            // version is set to 1 to match.
            ps.setLong( iIndex, 1 );
            setOptimistLock( 1 );
            ps.executeUpdate();
        } finally {
            if ( ps != null ) ps.close();
        }
        // Reached only if executeUpdate did not throw. It clears every flag, including the one
        // setOptimistLock just raised.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all seven columns with the fixed statement, regardless of the Modified flags, and
     * binds SQL NULL for each column whose Null flag is up. Example: a fresh object with only
     * setIdRelPerm(7) called inserts 7, five NULLs and version 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement( SQL_INSERT_ALL );
            if ( idRelPermNull ) {
                ps.setNull( iIndex, Types.NUMERIC );
            } else {
                ps.setLong( iIndex, idRelPerm );
            }
            iIndex++;
            if ( idPermTrabajoNull ) {
                ps.setNull( iIndex, Types.NUMERIC );
            } else {
                ps.setLong( iIndex, idPermTrabajo );
            }
            iIndex++;
            if ( idPermTrAsocNull ) {
                ps.setNull( iIndex, Types.NUMERIC );
            } else {
                ps.setLong( iIndex, idPermTrAsoc );
            }
            iIndex++;
            if ( codUsuActNull ) {
                ps.setNull( iIndex, Types.VARCHAR );
            } else {
                ps.setString( iIndex, codUsuAct );
            }
            iIndex++;
            if ( fecHorActNull ) {
                ps.setNull( iIndex, Types.DATE );
            } else {
                ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
            }
            iIndex++;
            if ( usuarioNull ) {
                ps.setNull( iIndex, Types.NUMERIC );
            } else {
                ps.setLong( iIndex, usuario );
            }
            iIndex++;
            ps.setLong( iIndex, 1 );
            setOptimistLock( 1 );
            ps.executeUpdate();
        } finally {
            if ( ps != null ) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Sends only the modified columns plus the next row version, matching the row on the current
     * key and version. Returns true whether or not a statement ran.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer( 118 );
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Stays 1 when no statement is sent, and is then never used, since setOptimistLock is only
        // reached inside the hasColumnToUpdate branch.
        long lNextOptimistLock = 1;
        if ( idRelPermModified ) {
            strSet.append( cFirstTime ); strSet.append( "ID_REL_PERM" ); strSet.append( "=?" ); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if ( idPermTrabajoModified ) {
            strSet.append( cFirstTime ); strSet.append( "ID_PERM_TRABAJO" ); strSet.append( "=?" ); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if ( idPermTrAsocModified ) {
            strSet.append( cFirstTime ); strSet.append( "ID_PERM_TR_ASOC" ); strSet.append( "=?" ); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if ( codUsuActModified ) {
            strSet.append( cFirstTime ); strSet.append( "COD_USU_ACT" ); strSet.append( "=?" ); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if ( fecHorActModified ) {
            strSet.append( cFirstTime ); strSet.append( "FEC_HOR_ACT" ); strSet.append( "=?" ); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if ( usuarioModified ) {
            strSet.append( cFirstTime ); strSet.append( "USUARIO" ); strSet.append( "=?" ); cFirstTime = ','; hasColumnToUpdate = true;
        }
        // The version column is always in the SET list but does not set hasColumnToUpdate. An
        // object whose only changes are to the version, or that has no changes, therefore sends
        // nothing.
        if ( true ) {
            strSet.append( cFirstTime ); strSet.append( "OPTIMIST_LOCK" ); strSet.append( "=?" ); cFirstTime = ','; 
        }

        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer( 76 + strSet.length() );
            strSentence.append( "UPDATE CENOPE_PTCC_REL_PERMISOS SET " );
            strSentence.append( strSet );
            // The key bound here is the in-memory idRelPerm. If the key itself was modified, the
            // WHERE clause looks for the row under the new key value.
            strSentence.append( " WHERE ID_REL_PERM=? AND OPTIMIST_LOCK=?" );
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement( strSentence.toString() );
                if ( idRelPermModified ) {
                    if ( idRelPermNull ) {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    } else {
                        psUpdate.setLong( iIndex, idRelPerm );
                    }
                    iIndex++;
                }
                if ( idPermTrabajoModified ) {
                    if ( idPermTrabajoNull ) {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    } else {
                        psUpdate.setLong( iIndex, idPermTrabajo );
                    }
                    iIndex++;
                }
                if ( idPermTrAsocModified ) {
                    if ( idPermTrAsocNull ) {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    } else {
                        psUpdate.setLong( iIndex, idPermTrAsoc );
                    }
                    iIndex++;
                }
                if ( codUsuActModified ) {
                    if ( codUsuActNull ) {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    } else {
                        psUpdate.setString( iIndex, codUsuAct );
                    }
                    iIndex++;
                }
                if ( fecHorActModified ) {
                    if ( fecHorActNull ) {
                        psUpdate.setNull( iIndex, Types.DATE );
                    } else {
                        psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
                    }
                    iIndex++;
                }
                if ( usuarioModified ) {
                    if ( usuarioNull ) {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    } else {
                        psUpdate.setLong( iIndex, usuario );
                    }
                    iIndex++;
                }
                    // The version wraps within 1..99: 5 becomes 6, 98 becomes 99, and 99 becomes
                    // 1. Any value of 99 or more, including one read from a row, restarts at 1.
                    if ( optimistLock < 99 ) {
                        lNextOptimistLock = optimistLock + 1;
                    } else {
                        lNextOptimistLock = 1;
                    }
                    psUpdate.setLong( iIndex, lNextOptimistLock );
                    iIndex++;
                    psUpdate.setLong( iIndex, idRelPerm );
                    iIndex++;
                    // Binds the old version in the WHERE clause, so the row is updated only if its
                    // version has not advanced since this object loaded it or last wrote it.
                    psUpdate.setLong( iIndex, optimistLock );
                // Zero rows means no row has this key with this version, because it was changed or
                // removed elsewhere. The exception leaves the Modified flags and the in-memory
                // version untouched.
                if ( psUpdate.executeUpdate() == 0 ) {
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_REL_PERMISOS" );
                }
            } finally {
                if ( psUpdate != null ) psUpdate.close();
            }
            // Runs only after a successful update, so the object carries the version now stored in
            // the row.
            setOptimistLock( lNextOptimistLock );
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row matching the in-memory key and version. Zero rows raises
     * GcgcCorruptedRegisterException, as in update. The fields keep their values afterwards.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement( SQL_DELETE );
            ps.setLong( iIndex, idRelPerm );iIndex++;
            ps.setLong( iIndex, optimistLock );
            if ( ps.executeUpdate() == 0 ) {
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_REL_PERMISOS" );
            }
        } finally {
            if ( ps != null ) ps.close();
        }
        // After a delete the object no longer matches a row, so all columns are flagged as
        // changed.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the given key, or null when no row has that key. Only the first
     * row is read.
     */
    public static CenopePtccRelPermisos read(Connection _connection,long _idRelPerm) throws SQLException {
        CenopePtccRelPermisos refCenopePtccRelPermisos = new CenopePtccRelPermisos();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong( iIndex, _idRelPerm );iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePtccRelPermisos.loadResultSet( rs );
        } else
            refCenopePtccRelPermisos = null;
        // Closing the statement also closes its ResultSet, as JDBC defines.
        ps.close();
        return refCenopePtccRelPermisos;
    }

    /**
     * Fills every field from the current row and clears the Modified flags, so the caller must
     * have positioned the cursor with next() first. Each wasNull check has to follow its own
     * getter directly, since it reports only on the last column read.
     */
    public void loadResultSet( ResultSet _rs ) throws SQLException {
        idRelPerm = _rs.getLong( "ID_REL_PERM" );
        idRelPermNull = _rs.wasNull(); // If getLong() finds a SQL Null value, sets wasNull() to true
        idPermTrabajo = _rs.getLong( "ID_PERM_TRABAJO" );
        idPermTrabajoNull = _rs.wasNull(); // If getLong() finds a SQL Null value, sets wasNull() to true
        idPermTrAsoc = _rs.getLong( "ID_PERM_TR_ASOC" );
        idPermTrAsocNull = _rs.wasNull(); // If getLong() finds a SQL Null value, sets wasNull() to true
        codUsuAct = _rs.getString( "COD_USU_ACT" );
        codUsuActNull = _rs.wasNull(); // If getString() finds a SQL Null value, sets wasNull() to true
        // getDate is called twice when the value is present. Either way, the wasNull call below
        // refers to the last of those reads, so the null flag still matches this column.
        if ( _rs.getDate("FEC_HOR_ACT" )!=null){
            // Copies the value into a new java.sql.Date built from its milliseconds.
            fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
        } else {
            fecHorAct=null;
        } // If getDate() finds a SQL Null value, sets wasNull() to true
        fecHorActNull =  _rs.wasNull();
        optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        optimistLockNull = _rs.wasNull(); // If getLong() finds a SQL Null value, sets wasNull() to true
        usuario = _rs.getLong( "USUARIO" );
        usuarioNull = _rs.wasNull(); // If getLong() finds a SQL Null value, sets wasNull() to true
        resetModifiedFlags();
    }

    /**
     * Criteria and sort text are placed into the SQL as given. Null or whitespace-only text is
     * ignored, so search(conn, null, null) returns every row in the order the database chooses.
     * All rows are loaded at once, and an empty Vector comes back when nothing matches.
     */
    public static Vector search(Connection _connection,String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_REL_PERMISOS ";
        if (_where != null) {
            if (_where.trim().length() > 0)
                query+="WHERE "+_where+" ";
        }
        if (_sort != null) {
            if (_sort.trim().length() > 0)
                query+=" ORDER BY "+_sort+" ";
        }
        // Iterate over result and store in vector
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccRelPermisoses = new Vector();
        while (ls_rs.next()) {
            CenopePtccRelPermisos myCenopePtccRelPermisos = new CenopePtccRelPermisos();
            myCenopePtccRelPermisos.loadResultSet( ls_rs );
            myCenopePtccRelPermisoses.addElement( myCenopePtccRelPermisos );
        }
        ls_rs.close();
        myStatement.close();

        return myCenopePtccRelPermisoses;
    }

    /**
     * Builds the query the same way as search, but the returned SQLIterator loads rows one at a
     * time. The statement and result set stay open until the caller calls close on the iterator,
     * which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_REL_PERMISOS ";
        if (_where != null) {
            if (_where.trim().length() > 0)
                query+="WHERE "+_where+" ";
        }
        if (_sort != null) {
            if (_sort.trim().length() > 0)
                query+=" ORDER BY "+_sort+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccRelPermisoses = new SQLIterator( ls_rs );

        return itCenopePtccRelPermisoses;
    }

    /**
     * COUNT(*) always yields exactly one row, so the unconditional next() is enough. With empty
     * criteria it counts the whole table.
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_REL_PERMISOS ";
        if (_where != null) {
            if (_where.trim().length() > 0)
                query+="WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Places the column name and criteria into the SQL text. SUM over no rows gives SQL NULL,
     * which getDouble returns as 0, so an empty match and a real total of 0 look the same.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_REL_PERMISOS ";
        if (_where != null) {
            if (_where.trim().length() > 0)
                query+="WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies an aggregate such as MAX or MIN and returns null when there is no row or the result
     * is SQL NULL. BigDecimal results become Double and Timestamp results become java.sql.Date,
     * while any other type is returned as the driver gave it.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_REL_PERMISOS ";
        if (_where != null) {
            if (_where.trim().length() > 0)
                query+="WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
        if ( ls_rs.next() ) {
            obj_result = ls_rs.getObject( "CALCULATION" );
            if ( obj_result instanceof BigDecimal ) {
                obj_result = new java.lang.Double( ( (BigDecimal)obj_result ).doubleValue() );
            } else if ( obj_result instanceof Timestamp ) {
                obj_result = new Date( ( (Timestamp)obj_result ).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * The result follows functionByCriteria's conversions. For example, a Timestamp maximum is
     * returned as a java.sql.Date.
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria( _connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria( Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria( _connection, _where, _columnName, "MIN");
    }

    /**
     * Sets the key from the next value of sequence CENOPE_SEQ_PTCC_REL_PERMISOS, passing the class
     * name to the generator. Because it goes through setIdRelPerm, the key counts as modified and
     * a following insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdRelPerm( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_PTCC_REL_PERMISOS", getClass().getName(), _connection ) );
    }

    /**
     * Works like newId(Connection) but borrows a connection from the shared Pool. The finally
     * block returns it, even when fetching the value fails.
     */
    public void newId() throws SQLException {
        Pool   refPool = Pool.getInstance();
        Connection conn = null;
        try {
          conn = refPool.getConnection();
          newId( conn );
        } finally {
                        if ( conn != null ) refPool.freeConnection( conn );
        }
                 
    }

    /**
     * Reads one row ahead: ne holds whether the cursor currently stands on an unread row.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so hasNext is correct before next is ever called. An
         * empty result gives hasNext false straight away.
         */
        public SQLIterator( ResultSet _rs ) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the row under the cursor, then advances so hasNext reflects the following row.
         * Calling next after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if ( hasNext() ) {
                    CenopePtccRelPermisos myCenopePtccRelPermisos = new CenopePtccRelPermisos();
                    myCenopePtccRelPermisos.loadResultSet( rs );
                ne = rs.next();
                return myCenopePtccRelPermisos;
            } else {
                throw new NoSuchElementException();
            }
        }
    
        /**
         * Takes the statement from the result set before closing it, so the statement opened in
         * searchIterator is closed too.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
