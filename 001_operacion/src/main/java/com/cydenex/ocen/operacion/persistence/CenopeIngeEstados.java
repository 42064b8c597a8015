/*
 * Maps one row of table CENOPE_INGE_ESTADOS to an object that keeps three fields per column: the
 * value, a null flag and a modified flag. Setters change the value and mark the column modified.
 * insert and update build their SQL from the modified columns only, bind parameters in the same
 * column order, and then clear the flags; loadResultSet fills every field from a row and also
 * clears them. OPTIMIST_LOCK works as a version counter: inserts write 1, update and delete must
 * match the held key and counter or they raise GcgcCorruptedRegisterException, and a successful
 * update moves the counter forward. Static methods run reads, searches, counts and aggregates
 * against the table, and newId takes the key from a sequence.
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
 * Persistent class for table: CENOPE_INGE_ESTADOS
 *
 */
public class CenopeIngeEstados
{
/**
 * Fixed column order used by insertAll; its nine placeholders are bound in exactly this order,
 * with OPTIMIST_LOCK last.
 */
private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_ESTADOS(ID_INGE_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,DES_ESTADO,IND_RELATORIO_DG,IND_CALC_POT,IND_GEST_UNIF,IND_CALC_POT_PI,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
/**
 * Deletes only when both the key and the version counter match, so a row changed since this object
 * loaded it is left alone and zero rows are reported.
 */
private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO=? AND OPTIMIST_LOCK=?";
private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO=?";

/**
 * Each column has three fields: the value, a Null flag that starts true so a new object stands for
 * an all-null row, and a Modified flag that starts false and decides whether insert and update
 * include the column.
 */
private long    idIngeEstado;
private boolean idIngeEstadoNull     = true;
private boolean idIngeEstadoModified = false;

private String codUsuarioAct;
private boolean codUsuarioActNull     = true;
private boolean codUsuarioActModified = false;

/**
 * Declared as java.sql.Date but written through a Timestamp built from its milliseconds, so any
 * time part it carries reaches the database.
 */
private Date    fecHorAct;
private boolean fecHorActNull         = true;
private boolean fecHorActModified     = false;

/**
 * Version counter for optimistic locking: insert and insertAll set it to 1, update moves it
 * forward on success, and update and delete put the held value in their WHERE clause.
 */
private long    optimistLock;
private boolean optimistLockNull     = true;
private boolean optimistLockModified = false;

private String desEstado;
private boolean desEstadoNull     = true;
private boolean desEstadoModified = false;

/**
 * Boolean columns are written as numeric 1 or 0 and read back with getBoolean.
 */
private boolean indRelatorioDg;
private boolean indRelatorioDgNull     = true;
private boolean indRelatorioDgModified = false;

private boolean indCalcPot;
private boolean indCalcPotNull     = true;
private boolean indCalcPotModified = false;

private boolean indGestUnif;
private boolean indGestUnifNull     = true;
private boolean indGestUnifModified = false;

private boolean indCalcPotPi;
private boolean indCalcPotPiNull     = true;
private boolean indCalcPotPiModified = false;

/**
 * Get the idIngeEstado
 */
public long getIdIngeEstado() {
    return idIngeEstado;
}

/**
 * Set the idIngeEstado
 */
public void setIdIngeEstado( long _idIngeEstado) {
    idIngeEstado = _idIngeEstado;
    idIngeEstadoModified = true;
    idIngeEstadoNull     = false;
}

/**
 * Set the idIngeEstado to null
 */
public void setNullIdIngeEstado() {
    // Zeroing the value stops the primitive from keeping a stale number; the Null flag is what
    // makes insert and update bind SQL NULL.
    idIngeEstado = 0;
    idIngeEstadoModified = true;
    idIngeEstadoNull     = true;
}

/**
 * Sum of the idIngeEstado column
 */
public static double sumIdIngeEstado(Connection _connection, String _where) throws SQLException {
    // Delegates to sumByCriteria; a null or blank _where sums over the whole table, and the same
    // pattern applies to every sum method below.
    return  ((Double)sumByCriteria( _connection, _where, "ID_INGE_ESTADO")).doubleValue();
}

/**
 * Determines if the idIngeEstado is null
 */
public boolean isNullIdIngeEstado() {
    return idIngeEstadoNull;
}

/**
 * Get the codUsuarioAct
 */
public String getCodUsuarioAct() {
    // Both a Java null and the literal text "null" come back as the empty string, so this getter
    // never returns null; isNullCodUsuarioAct is the way to tell a real null apart.
    if ( codUsuarioAct == null ) {
        return "";
    } else if ( codUsuarioAct.equals ("null") ) {
        return "";
    } else {
        return codUsuarioAct;
    }
}

/**
 * Set the codUsuarioAct
 */
public void setCodUsuarioAct( String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // Passing null has the same effect as setNullCodUsuarioAct: the null flag follows the
    // argument, and the column is still marked modified.
    codUsuarioActNull     = (codUsuarioAct == null);
}

/**
 * Set the codUsuarioAct to null
 */
public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull     = true;
}

/**
 * Determines if the codUsuarioAct is null
 */
public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
}

/**
 * Get the fecHorAct
 */
public Date getFecHorAct() {
    return fecHorAct;
}

/**
 * Set the fecHorAct
 * *Warning* The time will be eliminated
 */
public void setFecHorAct( Date _fecHorAct) {
    // The null flag is taken from the value returned by SQLLanguageHelper.simpleDateWithoutTime,
    // not from the argument.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime ( _fecHorAct);
    fecHorActModified = true;
    fecHorActNull     = (fecHorAct == null);
}

/**
 * Stores the date as given, without the helper call, so a time part survives; copy uses this
 * variant so a cloned date keeps the source value exactly.
 */
public void setFecHorActExtended( Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull     = (fecHorAct == null);
}

/**
 * Set the fecHorAct to null
 */
public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull     = true;
}

/**
 * Determines if the fecHorAct is null
 */
public boolean isNullFecHorAct() {
    return fecHorActNull;
}

/**
 * Get the optimistLock
 */
public long getOptimistLock() {
    return optimistLock;
}

/**
 * Set the optimistLock
 */
public void setOptimistLock( long _optimistLock) {
    // Setting the counter by hand changes which row version update and delete will match.
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull     = false;
}

/**
 * Set the optimistLock to null
 */
public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull     = true;
}

/**
 * Sum of the optimistLock column
 */
public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return  ((Double)sumByCriteria( _connection, _where, "OPTIMIST_LOCK")).doubleValue();
}

/**
 * Determines if the optimistLock is null
 */
public boolean isNullOptimistLock() {
    return optimistLockNull;
}

/**
 * Get the desEstado
 */
public String getDesEstado() {
    // Same mapping of null and of the text "null" to the empty string as getCodUsuarioAct.
    if ( desEstado == null ) {
        return "";
    } else if ( desEstado.equals ("null") ) {
        return "";
    } else {
        return desEstado;
    }
}

/**
 * Set the desEstado
 */
public void setDesEstado( String _desEstado) {
    desEstado = _desEstado;
    desEstadoModified = true;
    desEstadoNull     = (desEstado == null);
}

/**
 * Set the desEstado to null
 */
public void setNullDesEstado() {
    desEstado = null;
    desEstadoModified = true;
    desEstadoNull     = true;
}

/**
 * Determines if the desEstado is null
 */
public boolean isNullDesEstado() {
    return desEstadoNull;
}

/**
 * Get the indRelatorioDg
 */
public boolean getIndRelatorioDg() {
    // Returns false both for a stored false and for a null column; isNullIndRelatorioDg tells them
    // apart.
    return indRelatorioDg;
}

/**
 * Set the indRelatorioDg
 */
public void setIndRelatorioDg( boolean _indRelatorioDg) {
    indRelatorioDg = _indRelatorioDg;
    indRelatorioDgModified = true;
    indRelatorioDgNull     = false;
}

/**
 * Set the indRelatorioDg to null
 */
public void setNullIndRelatorioDg() {
    indRelatorioDg = false;
    indRelatorioDgModified = true;
    indRelatorioDgNull     = true;
}

/**
 * Sum of the indRelatorioDg column
 */
public static double sumIndRelatorioDg(Connection _connection, String _where) throws SQLException {
    // For rows written by this class, which stores 1 or 0, this SUM counts the rows with the flag
    // set among those matching _where; for example, three set rows give 3.0.
    return  ((Double)sumByCriteria( _connection, _where, "IND_RELATORIO_DG")).doubleValue();
}

/**
 * Determines if the indRelatorioDg is null
 */
public boolean isNullIndRelatorioDg() {
    return indRelatorioDgNull;
}

/**
 * Get the indCalcPot
 */
public boolean getIndCalcPot() {
    return indCalcPot;
}

/**
 * Set the indCalcPot
 */
public void setIndCalcPot( boolean _indCalcPot) {
    indCalcPot = _indCalcPot;
    indCalcPotModified = true;
    indCalcPotNull     = false;
}

/**
 * Set the indCalcPot to null
 */
public void setNullIndCalcPot() {
    indCalcPot = false;
    indCalcPotModified = true;
    indCalcPotNull     = true;
}

/**
 * Sum of the indCalcPot column
 */
public static double sumIndCalcPot(Connection _connection, String _where) throws SQLException {
    return  ((Double)sumByCriteria( _connection, _where, "IND_CALC_POT")).doubleValue();
}

/**
 * Determines if the indCalcPot is null
 */
public boolean isNullIndCalcPot() {
    return indCalcPotNull;
}

/**
 * Get the indGestUnif
 */
public boolean getIndGestUnif() {
    return indGestUnif;
}

/**
 * Set the indGestUnif
 */
public void setIndGestUnif( boolean _indGestUnif) {
    indGestUnif = _indGestUnif;
    indGestUnifModified = true;
    indGestUnifNull     = false;
}

/**
 * Set the indGestUnif to null
 */
public void setNullIndGestUnif() {
    indGestUnif = false;
    indGestUnifModified = true;
    indGestUnifNull     = true;
}

/**
 * Sum of the indGestUnif column
 */
public static double sumIndGestUnif(Connection _connection, String _where) throws SQLException {
    return  ((Double)sumByCriteria( _connection, _where, "IND_GEST_UNIF")).doubleValue();
}

/**
 * Determines if the indGestUnif is null
 */
public boolean isNullIndGestUnif() {
    return indGestUnifNull;
}

/**
 * Get the indCalcPotPi
 */
public boolean getIndCalcPotPi() {
    return indCalcPotPi;
}

/**
 * Set the indCalcPotPi
 */
public void setIndCalcPotPi( boolean _indCalcPotPi) {
    indCalcPotPi = _indCalcPotPi;
    indCalcPotPiModified = true;
    indCalcPotPiNull     = false;
}

/**
 * Set the indCalcPotPi to null
 */
public void setNullIndCalcPotPi() {
    indCalcPotPi = false;
    indCalcPotPiModified = true;
    indCalcPotPiNull     = true;
}

/**
 * Sum of the indCalcPotPi column
 */
public static double sumIndCalcPotPi(Connection _connection, String _where) throws SQLException {
    return  ((Double)sumByCriteria( _connection, _where, "IND_CALC_POT_PI")).doubleValue();
}

/**
 * Determines if the indCalcPotPi is null
 */
public boolean isNullIndCalcPotPi() {
    return indCalcPotPiNull;
}

/**
 * Makes a copy of the object
 */
public CenopeIngeEstados copy() {
        // Builds an independent object through the public setters, so every column of the copy is
        // marked modified whatever the source's flags are. The string getters also turn a stored
        // "null" text into "" in the copy.
        CenopeIngeEstados newObj = new CenopeIngeEstados();

    if (idIngeEstadoNull) newObj.setNullIdIngeEstado();
    else newObj.setIdIngeEstado( getIdIngeEstado());

    if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct( getCodUsuarioAct());

    if (fecHorActNull) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended( getFecHorAct());

    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock( getOptimistLock());

    if (desEstadoNull) newObj.setNullDesEstado();
    else newObj.setDesEstado( getDesEstado());

    if (indRelatorioDgNull) newObj.setNullIndRelatorioDg();
    else newObj.setIndRelatorioDg( getIndRelatorioDg());

    if (indCalcPotNull) newObj.setNullIndCalcPot();
    else newObj.setIndCalcPot( getIndCalcPot());

    if (indGestUnifNull) newObj.setNullIndGestUnif();
    else newObj.setIndGestUnif( getIndGestUnif());

    if (indCalcPotPiNull) newObj.setNullIndCalcPotPi();
    else newObj.setIndCalcPotPi( getIndCalcPotPi());

    return newObj;
}

/**
 * Called after a successful write or a load, so the object counts as unchanged relative to the
 * database row.
 */
protected void resetModifiedFlags() {
    idIngeEstadoModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    desEstadoModified = false;
    indRelatorioDgModified = false;
    indCalcPotModified = false;
    indGestUnifModified = false;
    indCalcPotPiModified = false;
}

/**
 * Used after delete so that a later insert of the same object writes every column again.
 */
protected void setModifiedFlags() {
    idIngeEstadoModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    desEstadoModified = true;
    indRelatorioDgModified = true;
    indCalcPotModified = true;
    indGestUnifModified = true;
    indCalcPotPiModified = true;
}

/**
 * Inserts the object
 *
 * @param _connection the database connection to be used by the method   *
 * @exception SQLException if an SQL error occurred while inserting the row   *
 */
public boolean insert(   Connection _connection)
                  throws SQLException {
    // The column list and the placeholder list are built together; cFirstTime is a space before
    // the first entry and a comma after it.
    StringBuffer strColumns = new StringBuffer( 146);
    StringBuffer strValues  = new StringBuffer( 27);
    char cFirstTime= ' ';

    // For example, with only codUsuarioAct and desEstado modified, the lists become
    // "COD_USUARIO_ACT","DES_ESTADO","OPTIMIST_LOCK" and ?,?,?; the double quotes make the
    // database match the names as exact-case identifiers.
    if ( idIngeEstadoModified) {
        strColumns.append( cFirstTime).append( '"').append( "ID_INGE_ESTADO").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( codUsuarioActModified) {
        strColumns.append( cFirstTime).append( '"').append( "COD_USUARIO_ACT").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( fecHorActModified) {
        strColumns.append( cFirstTime).append( '"').append( "FEC_HOR_ACT").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( desEstadoModified) {
        strColumns.append( cFirstTime).append( '"').append( "DES_ESTADO").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( indRelatorioDgModified) {
        strColumns.append( cFirstTime).append( '"').append( "IND_RELATORIO_DG").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( indCalcPotModified) {
        strColumns.append( cFirstTime).append( '"').append( "IND_CALC_POT").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( indGestUnifModified) {
        strColumns.append( cFirstTime).append( '"').append( "IND_GEST_UNIF").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }
    if ( indCalcPotPiModified) {
        strColumns.append( cFirstTime).append( '"').append( "IND_CALC_POT_PI").append( '"');
        strValues.append( cFirstTime).append( '?');
        cFirstTime = ',';
    }

    // OPTIMIST_LOCK is always appended, even when no other column was modified, so an untouched
    // new object still inserts a row holding only the counter.
    strColumns.append( cFirstTime).append('"').append( "OPTIMIST_LOCK").append( '"');
    strValues.append( cFirstTime).append( '?');
    cFirstTime = ',';
    
    StringBuffer strSentence = new StringBuffer( 43 + strColumns.length() + strValues.length());
    strSentence.append( "INSERT INTO CENOPE_INGE_ESTADOS(").append( strColumns).append( ") VALUES (").append( strValues).append( ")");

    PreparedStatement ps = null;
    // The parameter index advances only for modified columns, in the same order the lists were
    // built; reordering one block without the other would bind values to the wrong columns.
    int iIndex = 1;
    try {
        ps = _connection.prepareStatement( strSentence.toString());

    if ( idIngeEstadoModified) {
        if ( idIngeEstadoNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
        else {
          ps.setLong( iIndex, idIngeEstado);
        }
        iIndex++;
    }

    if ( codUsuarioActModified) {
        if ( codUsuarioActNull) ps.setNull( iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString( iIndex, codUsuarioAct);
        }
        iIndex++;
    }

    if ( fecHorActModified) {
        if ( fecHorActNull) ps.setNull( iIndex, java.sql.Types.DATE);
        else {
          // The date is sent as a Timestamp built from its milliseconds.
          ps.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
    }

    if ( desEstadoModified) {
        if ( desEstadoNull) ps.setNull( iIndex, java.sql.Types.VARCHAR);
        else {
          ps.setString( iIndex, desEstado);
        }
        iIndex++;
    }

    if ( indRelatorioDgModified) {
        if ( indRelatorioDgNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            // Writes the boolean as numeric 1 for true and 0 for false.
            if (indRelatorioDg) ps.setInt( iIndex, 1);
            else  ps.setInt( iIndex, 0);
        }
        iIndex++;
    }

    if ( indCalcPotModified) {
        if ( indCalcPotNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indCalcPot) ps.setInt( iIndex, 1);
            else  ps.setInt( iIndex, 0);
        }
        iIndex++;
    }

    if ( indGestUnifModified) {
        if ( indGestUnifNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indGestUnif) ps.setInt( iIndex, 1);
            else  ps.setInt( iIndex, 0);
        }
        iIndex++;
    }

    if ( indCalcPotPiModified) {
        if ( indCalcPotPiNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indCalcPotPi) ps.setInt( iIndex, 1);
            else  ps.setInt( iIndex, 0);
        }
        iIndex++;
    }

        // A new row's counter always starts at 1, and the object's field is set to match so that a
        // later update or delete finds the row.
        ps.setLong(iIndex, 1L);
        setOptimistLock(1L);
        ps.executeUpdate();
    } finally {
        if (ps != null) ps.close();
    }
    // The flags are cleared only after executeUpdate returns; if it throws, they stay set and a
    // retry sends the same columns again.
    resetModifiedFlags();
    return true;


}

/**
 * Inserts the object setting the value of the PK
 *
 * @param _connection the database connection to be used by the method   *
 * @exception SQLException if an SQL error occurred while inserting the row   *
 */
public boolean insertAll(Connection _connection)
                   throws SQLException {
        // Unlike insert, binds every column whatever the modified flags say, and writes NULL for
        // each column whose Null flag is set, including the key when it was never assigned.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

    if ( idIngeEstadoNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
    else {
      ps.setLong( iIndex, idIngeEstado);
    }
    iIndex++;

    if ( codUsuarioActNull) ps.setNull( iIndex, java.sql.Types.VARCHAR);
    else {
      ps.setString( iIndex, codUsuarioAct);
    }
    iIndex++;

    if ( fecHorActNull) ps.setNull( iIndex, java.sql.Types.DATE);
    else {
      ps.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
    }
    iIndex++;

    if ( desEstadoNull) ps.setNull( iIndex, java.sql.Types.VARCHAR);
    else {
      ps.setString( iIndex, desEstado);
    }
    iIndex++;

    if ( indRelatorioDgNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
    else { ps.setInt( iIndex, indRelatorioDg?1:0);  }
    iIndex++;

    if ( indCalcPotNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
    else { ps.setInt( iIndex, indCalcPot?1:0);  }
    iIndex++;

    if ( indGestUnifNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
    else { ps.setInt( iIndex, indGestUnif?1:0);  }
    iIndex++;

    if ( indCalcPotPiNull) ps.setNull( iIndex, java.sql.Types.NUMERIC);
    else { ps.setInt( iIndex, indCalcPotPi?1:0);  }
    iIndex++;

        // The counter is the ninth parameter and is always 1 for a new row.
        ps.setLong(iIndex, 1L);
        setOptimistLock(1L);
        
        ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
    resetModifiedFlags();
    return true;
}

/**
 * Updates the modified fields of the object
 *
 * @param _connection the database connection to be used by the method   *
 * @exception SQLException if an error occurred while updating the row   *
 */
public boolean update( Connection _connection)
                  throws SQLException,  GcgcCorruptedRegisterException {
    // Only modified columns enter the SET list; OPTIMIST_LOCK is appended after them in every
    // case.
    StringBuffer strSet = new StringBuffer( 164);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if ( idIngeEstadoModified) {
        strSet.append( cFirstTime).append("ID_INGE_ESTADO").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( codUsuarioActModified) {
        strSet.append( cFirstTime).append("COD_USUARIO_ACT").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( fecHorActModified) {
        strSet.append( cFirstTime).append("FEC_HOR_ACT").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( desEstadoModified) {
        strSet.append( cFirstTime).append("DES_ESTADO").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( indRelatorioDgModified) {
        strSet.append( cFirstTime).append("IND_RELATORIO_DG").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( indCalcPotModified) {
        strSet.append( cFirstTime).append("IND_CALC_POT").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( indGestUnifModified) {
        strSet.append( cFirstTime).append("IND_GEST_UNIF").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }
    if ( indCalcPotPiModified) {
        strSet.append( cFirstTime).append("IND_CALC_POT_PI").append( "=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    strSet.append( cFirstTime).append("OPTIMIST_LOCK").append( "=?");
    // When no column is modified, nothing is sent to the database, the counter stays as it is and
    // the method still returns true.
    if (hasColumnToUpdate) {
        StringBuffer strSentence = new StringBuffer( 74 + strSet.length());
        // The WHERE clause pairs the key with the counter the object holds; a row updated
        // elsewhere since loading has a different counter and matches nothing.
        strSentence.append( "UPDATE CENOPE_INGE_ESTADOS SET ").append( strSet).append( " WHERE ID_INGE_ESTADO=? AND OPTIMIST_LOCK=?");
        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement( strSentence.toString());
    
    if ( idIngeEstadoModified) {
        if ( idIngeEstadoNull) psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
        else {
          psUpdate.setLong( iIndex, idIngeEstado);
        }
        iIndex++;        
    }
    
    if ( codUsuarioActModified) {
        if ( codUsuarioActNull) psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
        else {
          psUpdate.setString( iIndex, codUsuarioAct);
        }
        iIndex++;        
    }
    
    if ( fecHorActModified) {
        if ( fecHorActNull) psUpdate.setNull( iIndex, java.sql.Types.DATE);
        else {
          psUpdate.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;        
    }
    
    if ( desEstadoModified) {
        if ( desEstadoNull) psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
        else {
          psUpdate.setString( iIndex, desEstado);
        }
        iIndex++;        
    }
    
    if ( indRelatorioDgModified) {
        if ( indRelatorioDgNull) psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indRelatorioDg) psUpdate.setInt( iIndex, 1);
            else  psUpdate.setInt( iIndex, 0);
        }
        iIndex++;        
    }
    
    if ( indCalcPotModified) {
        if ( indCalcPotNull) psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indCalcPot) psUpdate.setInt( iIndex, 1);
            else  psUpdate.setInt( iIndex, 0);
        }
        iIndex++;        
    }
    
    if ( indGestUnifModified) {
        if ( indGestUnifNull) psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indGestUnif) psUpdate.setInt( iIndex, 1);
            else  psUpdate.setInt( iIndex, 0);
        }
        iIndex++;        
    }
    
    if ( indCalcPotPiModified) {
        if ( indCalcPotPiNull) psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
        else{
            if (indCalcPotPi) psUpdate.setInt( iIndex, 1);
            else  psUpdate.setInt( iIndex, 0);
        }
        iIndex++;        
    }

            // the lock counter wraps back to 1 after 99
            if (optimistLock < 99) {
                // Example: a held value of 5 writes 6, 98 writes 99, and 99 or any larger value
                // writes 1.
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1L;
            }
        
            psUpdate.setLong(iIndex, lNextOptimistLock);        
            iIndex++;
    
    
        // The key is bound from the current field, so the row is found by whatever id the object
        // holds now, including one set since loading.
        psUpdate.setLong( iIndex, idIngeEstado);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
            // Zero affected rows means the key is absent or the counter no longer matches;
            // throwing here leaves the object's counter and flags untouched.
            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_INGE_ESTADOS");
            }
        } finally {
            if (psUpdate != null) psUpdate.close();
        }
        // The object takes the new counter only after a successful update, which keeps it in step
        // with the row for the next update or delete.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
    }

    return true;
}

/**
 * Deletes the object
 *
 * @param _connection the database connection to be used by the method   *
 * @exception SQLException if an error occurred while deleting the row   *
 */
public boolean delete( Connection _connection)
                  throws SQLException, GcgcCorruptedRegisterException {
        // Matches on both key and counter; zero affected rows raises
        // GcgcCorruptedRegisterException, and the flags then stay as they were.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIngeEstado);
        iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_INGE_ESTADOS");
        } finally {
            if (ps != null) ps.close();
        }
    // Marking all columns modified prepares the object to be inserted again with every value.
    setModifiedFlags();
    return true;
}

/**
 * Reads the object
 *
 * @param _connection the database connection to be used by the method   *
 * @param _idIngeEstado the ID_INGE_ESTADO value used for the reading   *
 * @exception SQLException if an error occurred while reading the row   *
 */
public static CenopeIngeEstados read( Connection _connection, long _idIngeEstado)
                              throws SQLException {
    // Returns null when no row has the given key; otherwise the object is filled by loadResultSet
    // and has no modified flags.
    CenopeIngeEstados refCenopeIngeEstados = new CenopeIngeEstados();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong( iIndex, _idIngeEstado);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopeIngeEstados.loadResultSet( rs);
        else
            refCenopeIngeEstados = null;
        // Closing the statement also closes its result set under JDBC.
        ps.close();
    return refCenopeIngeEstados;
}

/**
 * Loads the object from a ResultSet
 *
 * @param _rs The ResultSet object from which the data must be loaded   *
 * @exception SQLException if an error ocurred while loading the object   *
 */
public void loadResultSet( ResultSet _rs) throws SQLException {
    // Each read is followed by wasNull so that the null flag reflects the column itself; a SQL
    // NULL number reads as 0 and a NULL flag column as false.
    idIngeEstado = _rs.getLong( "ID_INGE_ESTADO");
    idIngeEstadoNull = _rs.wasNull();
    codUsuarioAct = _rs.getString( "COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    // The date is fetched twice; the wasNull below refers to the second getDate, which reads the
    // same column.
    if (_rs.getDate( "FEC_HOR_ACT") != null )
        fecHorAct = new Date(_rs.getDate( "FEC_HOR_ACT").getTime());
    else fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong( "OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    desEstado = _rs.getString( "DES_ESTADO");
    desEstadoNull = _rs.wasNull();
    // getBoolean turns the numeric 1 or 0 written by insert and update back into true or false.
    indRelatorioDg = _rs.getBoolean( "IND_RELATORIO_DG");
    indRelatorioDgNull = _rs.wasNull();
    indCalcPot = _rs.getBoolean( "IND_CALC_POT");
    indCalcPotNull = _rs.wasNull();
    indGestUnif = _rs.getBoolean( "IND_GEST_UNIF");
    indGestUnifNull = _rs.wasNull();
    indCalcPotPi = _rs.getBoolean( "IND_CALC_POT_PI");
    indCalcPotPiNull = _rs.wasNull();
    // A freshly loaded object counts as unchanged, so a following update sends only the columns
    // set after the load.
    resetModifiedFlags();
}

/**
 * Gets the persistent objects that meet the search criteria
 *
 * @param _connection        The database connection to be used by the method
 * @param _where             The search criteria
 * @param _sort              The sort criteria
 * @exception SQLException   if an error occurred while getting the row
 */
public static Vector search( Connection _connection, String _where, String _sort)
                              throws SQLException {
    // _where and _sort are placed into the SQL text as given, so they must be valid SQL fragments
    // for this table; a null or blank value drops its clause.
    String query = "SELECT * FROM CENOPE_INGE_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0) query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);
    Vector myCenopeIngeEstadoses = new Vector();
    // Loads every matching row at once; an empty result gives an empty Vector, never null.
    while( ls_rs.next()) {
        CenopeIngeEstados myCenopeIngeEstados = new CenopeIngeEstados();
        myCenopeIngeEstados.loadResultSet( ls_rs);
        myCenopeIngeEstadoses.addElement( myCenopeIngeEstados);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeIngeEstadoses;
}

/**
 * Gets an Iterator over the CenopeIngeEstados meeting the criteria
 *
 * @param _connection        The database connection to be used by the method
 * @param _where             The search criteria
 * @param _sort              The sort criteria
 * @exception SQLException   if an error occurred while getting the row
 */
public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort)
                              throws SQLException {
    // The statement and result set stay open after this returns; the caller must call close on the
    // iterator, which closes both.
    String query = "SELECT * FROM CENOPE_INGE_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0) query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);
    ISQLIterator itCenopeIngeEstadoses = new SQLIterator( ls_rs);
    return itCenopeIngeEstadoses;
}

/**
 * Count the CenopeIngeEstados meeting the criteria
 *
 * @param _connection        The database connection to be used by the method
 * @param _where             The search criteria
 * @exception SQLException   if an error occurred while getting the row
 */
public static long countByCriteria( Connection _connection, String _where)
                              throws SQLException {
    // COUNT always yields exactly one row, so the result of next is not checked.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
}

/**
 * _columnName is placed into the SQL unquoted. When no row matches, SUM is SQL NULL and getDouble
 * returns 0, so an empty match and a real zero sum both give 0.0.
 */
private static double sumByCriteria( Connection _connection, String _where, String _columnName)
                              throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
}

/**
 * Runs the aggregate named by _function over _columnName and converts the type: BigDecimal becomes
 * Double and Timestamp becomes java.sql.Date, while other types come back as the driver gives
 * them. The result is null when there is no row or the aggregate is NULL.
 */
private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function)
                              throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_ESTADOS ";
    if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query);
    Object obj_result = null;
    if ( ls_rs.next() ) {
        obj_result = ls_rs.getObject("CALCULATION");
        if ( obj_result instanceof BigDecimal ) {
          obj_result = new Double(((BigDecimal)obj_result).doubleValue());
        } else if ( obj_result instanceof Timestamp ) {
          obj_result = new Date(((Timestamp)obj_result).getTime());
        }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
}

/**
 * Over an empty match, MAX yields SQL NULL, so this returns null; the same holds for
 * minByCriteria.
 */
public static Object maxByCriteria( Connection _connection, String _where, String _columnName)
                              throws SQLException {
    return functionByCriteria( _connection, _where, _columnName, "MAX");
}

public static Object minByCriteria( Connection _connection, String _where, String _columnName)
                              throws SQLException {
    return functionByCriteria( _connection, _where, _columnName, "MIN");
}
/**
 * Sets the PK with a new sequence
 * @param _connection source connection to be used
 */
public void newId(Connection _connection) throws SQLException {
    // Takes the next value of sequence CENOPE_SEQ_INGE_ESTADOS from the default generator, passing
    // this class's name, and stores it through setIdIngeEstado so the key is marked modified and
    // insert includes it.
    setIdIngeEstado(((Long)SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_ESTADOS", getClass().getName(), _connection)).longValue());
}

/**
 * Sets the PK with a new sequence. This method get a connection from the pool.
 */
public void newId() throws SQLException {
    // Borrows a pooled connection only for the sequence call and returns it in finally, even when
    // the call throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
        conn = refPool.getConnection();
        newId(conn);
    }  finally {
        if ( conn != null) refPool.freeConnection( conn);
    }
}
/**
 * Provides a method for iterating over a set of records on the database (a ResultSet).
 * At the moment a new value is requested, a new CenopeIngeEstados is instantiated
 * and loaded with the next row from the ResultSet and then returned.
 *
 */
protected static class SQLIterator implements ISQLIterator {
  /**
   * Result set being walked; once constructed, the iterator owns it and closes it together with
   * its statement.
   */
  ResultSet rs;
  /**
   * Lookahead flag: true while rs is on a row that has not yet been handed out.
   */
  boolean ne;

  public SQLIterator( ResultSet _rs) throws SQLException {
    rs = _rs;
    // Moves to the first row at construction, so hasNext is correct before the first next call; an
    // empty result gives false at once.
    ne = rs.next();
  }
  public boolean hasNext() throws SQLException {
    return ne;
  }

  public Object next() throws SQLException {
    if ( hasNext() ) {
        CenopeIngeEstados myCenopeIngeEstados = new CenopeIngeEstados();
        myCenopeIngeEstados.loadResultSet( rs);
        // The object is loaded before moving on, because loadResultSet reads the current row.
        ne = rs.next();
        return myCenopeIngeEstados;
    } else {
        // Calling next after the last row throws rather than returning null.
        throw new NoSuchElementException();
    }
  }

  public void close() throws SQLException {
    // The statement is fetched before the result set is closed, so both the result set and the
    // statement created in searchIterator are released.
    Statement st = rs.getStatement();
    rs.close();
    st.close();
  }

}
}
