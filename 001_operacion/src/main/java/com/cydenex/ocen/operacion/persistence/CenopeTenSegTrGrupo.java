/*
 * Maps one row of the CENOPE_TEN_SEG_TR_GRUPO table, keyed by ID_GRUPO, to an object that keeps a
 * value, a null flag and a modified flag for each column. Setters mark a column modified. insert
 * and update build their SQL from only the modified columns and clear the flags after success, and
 * loadResultSet fills every field from a row and also clears them. OPTIMIST_LOCK works as a
 * version counter: inserts write 1, while update and delete match on the held value and throw
 * GcgcCorruptedRegisterException when no row matches. Static methods run searches, counts and
 * aggregates with caller-supplied WHERE text, and newId takes the key from a database sequence.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeTenSegTrGrupo {

// Declaracion de campos

private long idGrupo;
/**
 * Each column has three parts: its value, a flag saying it holds SQL NULL, and a flag saying
 * insert or update must write it. Null flags start true, so a new object reads as all NULL until
 * set or loaded.
 */
private boolean idGrupoNull=true;
private boolean idGrupoModified=false;
private String b3;
private boolean b3Null=true;
private boolean b3Modified=false;
private String estado;
private boolean estadoNull=true;
private boolean estadoModified=false;
private double potAct;
private boolean potActNull=true;
private boolean potActModified=false;
private double potReact;
private boolean potReactNull=true;
private boolean potReactModified=false;
private long idNudo;
private boolean idNudoNull=true;
private boolean idNudoModified=false;
private String codUsuarioAct;
private boolean codUsuarioActNull=true;
private boolean codUsuarioActModified=false;
private java.sql.Date fecHorAct;
private boolean fecHorActNull=true;
private boolean fecHorActModified=false;
/**
 * Version counter that update and delete match against the stored row. insert sets it to 1, and
 * update advances it, wrapping from 99 back to 1.
 */
private long optimistLock;
private boolean optimistLockNull=true;
private boolean optimistLockModified=false;

// Declaracion de sentencias SQL estaticas

private static final String SQL_INSERT_ALL=
"INSERT INTO CENOPE_TEN_SEG_TR_GRUPO(" +
"ID_GRUPO,B3,ESTADO,POT_ACT,POT_REACT,ID_NUDO,COD_USUARIO_ACT,FEC_HOR_ACT," +
"OPTIMIST_LOCK" +
") VALUES(?,?,?,?,?,?,?,?,?)";

/**
 * Deletes only when both the key and the lock match, so a row whose lock has moved on is not
 * removed and executeUpdate reports zero rows.
 */
private static final String SQL_DELETE=
"DELETE FROM CENOPE_TEN_SEG_TR_GRUPO WHERE ID_GRUPO=? AND OPTIMIST_LOCK=?";

private static final String SQL_READ=
"SELECT * FROM CENOPE_TEN_SEG_TR_GRUPO WHERE ID_GRUPO=?";

// Gestion del campo idGrupo de la tabla

public long getIdGrupo() {
    return(idGrupo);
}

public void setIdGrupo(long _idGrupo) {
    idGrupo=_idGrupo;
    idGrupoModified=true;
    idGrupoNull=false;
}

public void setNullIdGrupo() {
    // A NULL numeric column is held as 0, so the getter returns 0 for NULL as well as for a real
    // zero; isNullIdGrupo tells them apart.
    idGrupo=0;
    idGrupoModified=true;
    idGrupoNull=true;
}

/**
 * Sums the column over the rows matching _where through sumByCriteria. The result comes back as a
 * double even for this integer column.
 */
public static double sumIdGrupo(Connection _connection,String _where) throws SQLException {
    return(sumByCriteria(_connection,_where,"ID_GRUPO"));
}

public boolean isNullIdGrupo() {
    return(idGrupoNull);
}

// Gestion del campo b3 de la tabla

public String getB3() {
    // Returns an empty string both for a NULL column and for the stored text "null", so use
    // isNullB3 to detect NULL.
    if(b3==null) {
        return("");
    }
    if(b3.equals("null")) {
        return("");
    }
    return(b3);
}

public void setB3(String _b3) {
    b3=_b3;
    b3Modified=true;
    // Passing null has the same effect as setNullB3: the column is marked NULL and modified.
    b3Null=(b3==null);
}

public void setNullB3() {
    b3=null;
    b3Modified=true;
    b3Null=true;
}

public boolean isNullB3() {
    return(b3Null);
}

// Gestion del campo estado de la tabla

public String getEstado() {
    if(estado==null) {
        return("");
    }
    if(estado.equals("null")) {
        return("");
    }
    return(estado);
}

public void setEstado(String _estado) {
    estado=_estado;
    estadoModified=true;
    estadoNull=(estado==null);
}

public void setNullEstado() {
    estado=null;
    estadoModified=true;
    estadoNull=true;
}

public boolean isNullEstado() {
    return(estadoNull);
}

// Gestion del campo potAct de la tabla

public double getPotAct() {
    return(potAct);
}

/**
 * Any double, zero included, counts as a real value here; only setNullPotAct or a NULL read from
 * the database sets the null flag.
 */
public void setPotAct(double _potAct) {
    potAct=_potAct;
    potActModified=true;
    potActNull=false;
}

public void setNullPotAct() {
    potAct=0;
    potActModified=true;
    potActNull=true;
}

public static double sumPotAct(Connection _connection,String _where) throws SQLException {
    return(sumByCriteria(_connection,_where,"POT_ACT"));
}

public boolean isNullPotAct() {
    return(potActNull);
}

// Gestion del campo potReact de la tabla

public double getPotReact() {
    return(potReact);
}

public void setPotReact(double _potReact) {
    potReact=_potReact;
    potReactModified=true;
    potReactNull=false;
}

public void setNullPotReact() {
    potReact=0;
    potReactModified=true;
    potReactNull=true;
}

public static double sumPotReact(Connection _connection,String _where) throws SQLException {
    return(sumByCriteria(_connection,_where,"POT_REACT"));
}

public boolean isNullPotReact() {
    return(potReactNull);
}

// Gestion del campo idNudo de la tabla

public long getIdNudo() {
    return(idNudo);
}

public void setIdNudo(long _idNudo) {
    idNudo=_idNudo;
    idNudoModified=true;
    idNudoNull=false;
}

public void setNullIdNudo() {
    idNudo=0;
    idNudoModified=true;
    idNudoNull=true;
}

public static double sumIdNudo(Connection _connection,String _where) throws SQLException {
    return(sumByCriteria(_connection,_where,"ID_NUDO"));
}

public boolean isNullIdNudo() {
    return(idNudoNull);
}

// Gestion del campo codUsuarioAct de la tabla

public String getCodUsuarioAct() {
    if(codUsuarioAct==null) {
        return("");
    }
    if(codUsuarioAct.equals("null")) {
        return("");
    }
    return(codUsuarioAct);
}

public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct=_codUsuarioAct;
    codUsuarioActModified=true;
    codUsuarioActNull=(codUsuarioAct==null);
}

public void setNullCodUsuarioAct() {
    codUsuarioAct=null;
    codUsuarioActModified=true;
    codUsuarioActNull=true;
}

public boolean isNullCodUsuarioAct() {
    return(codUsuarioActNull);
}

// Gestion del campo fecHorAct de la tabla

public java.sql.Date getFecHorAct() {
    return(fecHorAct);
}

/**
 * setFecHorAct establece la fecha con la hora puesta a cero.
 */

public void setFecHorAct(java.sql.Date _fecHorAct) {
    // The null flag is taken from what the helper returns rather than from the argument, so it
    // follows the stored value.
    fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified=true;
    fecHorActNull=(fecHorAct==null);
}

/**
 * setFecHorActExtended establece la fecha conservando la hora.
 */

public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    fecHorAct=_fecHorAct;
    fecHorActModified=true;
    fecHorActNull=(fecHorAct==null);
}

public void setNullFecHorAct() {
    fecHorAct=null;
    fecHorActModified=true;
    fecHorActNull=true;
}

public boolean isNullFecHorAct() {
    return(fecHorActNull);
}

// Gestion del campo optimistLock de la tabla

public long getOptimistLock() {
    return(optimistLock);
}

/**
 * Changing the lock by hand changes which version update and delete will match, and marks the
 * column modified.
 */
public void setOptimistLock(long _optimistLock) {
    optimistLock=_optimistLock;
    optimistLockModified=true;
    optimistLockNull=false;
}

public void setNullOptimistLock() {
    optimistLock=0;
    optimistLockModified=true;
    optimistLockNull=true;
}

public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
}

public boolean isNullOptimistLock() {
    return(optimistLockNull);
}


// Devuelve una copia del objeto

public CenopeTenSegTrGrupo copy() {
    // The copy is filled through setters, so every column in it is marked modified. String fields
    // pass through their getters, so a stored "null" text arrives in the copy as an empty string.
    CenopeTenSegTrGrupo newObj=new CenopeTenSegTrGrupo();
    
    if (idGrupoNull) {        newObj.setNullIdGrupo();
    } else {
    newObj.setIdGrupo(getIdGrupo());
    }
    if (b3Null) {        newObj.setNullB3();
    } else {
    newObj.setB3(getB3());
    }
    if (estadoNull) {        newObj.setNullEstado();
    } else {
    newObj.setEstado(getEstado());
    }
    if (potActNull) {        newObj.setNullPotAct();
    } else {
    newObj.setPotAct(getPotAct());
    }
    if (potReactNull) {        newObj.setNullPotReact();
    } else {
    newObj.setPotReact(getPotReact());
    }
    if (idNudoNull) {        newObj.setNullIdNudo();
    } else {
    newObj.setIdNudo(getIdNudo());
    }
    if (codUsuarioActNull) {        newObj.setNullCodUsuarioAct();
    } else {
    newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (fecHorActNull) {        newObj.setNullFecHorAct();
    } else {
    // The Extended setter is used so the copy keeps the time of day that setFecHorAct would drop.
    newObj.setFecHorActExtended(getFecHorAct());
    }
    if (optimistLockNull) {        newObj.setNullOptimistLock();
    } else {
    newObj.setOptimistLock(getOptimistLock());
    }

    return(newObj);
}

// Pone a falso el flag de modificado para todos los campos

protected void resetModifiedFlags() {

    idGrupoModified=false;
    b3Modified=false;
    estadoModified=false;
    potActModified=false;
    potReactModified=false;
    idNudoModified=false;
    codUsuarioActModified=false;
    fecHorActModified=false;
    optimistLockModified=false;
}

// Pone a cierto el flag de modificado para todos los campos

protected void setModifiedFlags() {

    idGrupoModified=true;
    b3Modified=true;
    estadoModified=true;
    potActModified=true;
    potReactModified=true;
    idNudoModified=true;
    codUsuarioActModified=true;
    fecHorActModified=true;
    optimistLockModified=true;
}

// Inserta un registro con el contenido de los datos

/**
 * @param _connection
 * @throws SQLException
 */
public boolean insert(Connection _connection) throws SQLException {

    // Builds the column list and the placeholder list side by side, adding only modified columns.
    // A column never set or loaded is left out of the statement and gets whatever the table
    // supplies.
    StringBuffer strColumns=new StringBuffer(105);
    StringBuffer strValues=new StringBuffer(27);

    // cFirstTime is a space before the first entry and a comma after it, so neither list needs a
    // trailing separator removed.
    char cFirstTime=' ';

    if (idGrupoModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("ID_GRUPO");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (b3Modified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("B3");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (estadoModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("ESTADO");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (potActModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("POT_ACT");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (potReactModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("POT_REACT");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (idNudoModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("ID_NUDO");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (codUsuarioActModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
    if (fecHorActModified) {
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
    }
        // OPTIMIST_LOCK is always appended as the last column, whether or not it was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

    // With only b3 and estado modified, the text is INSERT INTO CENOPE_TEN_SEG_TR_GRUPO(
    // "B3","ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?).
    StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO ");strSentence.append("CENOPE_TEN_SEG_TR_GRUPO");
    strSentence.append('(');strSentence.append(strColumns);strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(')');

// Asignacion del valor de las variables

    PreparedStatement ps=null;
    // iIndex advances only for columns added above, checked in the same order, so each value lands
    // on its own placeholder. These checks must stay in step with the ones that build the SQL.
    int iIndex=1;

    try {
        ps=_connection.prepareStatement(strSentence.toString());


        if (idGrupoModified) {
        if (idGrupoNull) {
            // NULL is bound with a type code for each kind of column: NUMERIC for longs, VARCHAR
            // for strings, DOUBLE for doubles and DATE for the date.
            ps.setNull(iIndex,Types.NUMERIC);
        } else {
            ps.setLong(iIndex,idGrupo);
        }
        iIndex++;
    }

        if (b3Modified) {
        if (b3Null) {
            ps.setNull(iIndex,Types.VARCHAR);
        } else {
            ps.setString(iIndex,b3);
        }
        iIndex++;
    }

        if (estadoModified) {
        if (estadoNull) {
            ps.setNull(iIndex,Types.VARCHAR);
        } else {
            ps.setString(iIndex,estado);
        }
        iIndex++;
    }

        if (potActModified) {
        if (potActNull) {
            ps.setNull(iIndex,Types.DOUBLE);
        } else {
            ps.setDouble(iIndex,potAct);
        }
        iIndex++;
    }

        if (potReactModified) {
        if (potReactNull) {
            ps.setNull(iIndex,Types.DOUBLE);
        } else {
            ps.setDouble(iIndex,potReact);
        }
        iIndex++;
    }

    if (idNudoModified) {
        if (idNudoNull) {
            ps.setNull(iIndex,Types.NUMERIC);
        } else {
            ps.setLong(iIndex,idNudo);
        }
        iIndex++;
    }

        if (codUsuarioActModified) {
        if (codUsuarioActNull) {
            ps.setNull(iIndex,Types.VARCHAR);
        } else {
            ps.setString(iIndex,codUsuarioAct);
        }
        iIndex++;
    }

        if (fecHorActModified) {
        if (fecHorActNull) {
            ps.setNull(iIndex,Types.DATE);
        } else {
            // The date is sent as a Timestamp built from its milliseconds, so any time of day it
            // carries is written too.
            ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
    }

        // The lock is bound as the last parameter with the value 1, whatever the field held. The
        // field is set to 1 before executing, so if executeUpdate throws, the object already reads
        // 1 while its modified flags stay set.
        ps.setLong(iIndex,1);
        setOptimistLock(1); // se inicializa el OPTIMIST_LOCK a 1

        ps.executeUpdate();
    } finally {
        if (ps!=null) {
            ps.close();
        }
    }

    // This runs only after a successful execute, and it also clears the modified mark that
    // setOptimistLock has just placed.
    resetModifiedFlags();

    // Every path that does not throw returns true.
    return(true);
}

// Metodo INSERT que inserta todos los campos de la fila incluso los no
// modificados

/**
 * @param _connection
 * @throws SQLException
 */
public boolean insertAll(Connection _connection) throws SQLException {

    // Writes every column with the fixed nine-placeholder statement and ignores the modified
    // flags. A column whose null flag is set is written as SQL NULL rather than left out.
    PreparedStatement ps=null;
    int iIndex=1;

    try {
        ps=_connection.prepareStatement(SQL_INSERT_ALL);


        if (idGrupoNull) {
            ps.setNull(iIndex,Types.NUMERIC);
        } else {
            ps.setLong(iIndex,idGrupo);
        }
        iIndex++;

        if (b3Null) {
            ps.setNull(iIndex,Types.VARCHAR);
        } else {
            ps.setString(iIndex,b3);
        }
        iIndex++;

        if (estadoNull) {
            ps.setNull(iIndex,Types.VARCHAR);
        } else {
            ps.setString(iIndex,estado);
        }
        iIndex++;

        if (potActNull) {
            ps.setNull(iIndex,Types.DOUBLE);
        } else {
            ps.setDouble(iIndex,potAct);
        }
        iIndex++;

        if (potReactNull) {
            ps.setNull(iIndex,Types.DOUBLE);
        } else {
            ps.setDouble(iIndex,potReact);
        }
        iIndex++;

        if (idNudoNull) {
            ps.setNull(iIndex,Types.NUMERIC);
        } else {
            ps.setLong(iIndex,idNudo);
        }
        iIndex++;

        if (codUsuarioActNull) {
            ps.setNull(iIndex,Types.VARCHAR);
        } else {
            ps.setString(iIndex,codUsuarioAct);
        }
        iIndex++;

        if (fecHorActNull) {
            ps.setNull(iIndex,Types.DATE);
        } else {
            ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;

        // As in insert, the lock is written as 1 and the field is set to 1 before executing.
        ps.setLong(iIndex,1);
        setOptimistLock(1); // se inicializa el OPTIMIST_LOCK a 1

        ps.executeUpdate();
    } finally {
        if (ps!=null) {
            ps.close();
        }
    }

    resetModifiedFlags();

    return(true);
}

// Modifica el registro correspondiente con los datos

/**
 * @param _connection
 * @throws SQLException
 * @throws GcgcCorruptedRegisterException
 */
public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    // Builds a SET entry for each modified column, then always appends OPTIMIST_LOCK. Only the
    // data columns set hasColumnToUpdate.
    StringBuffer strSet=new StringBuffer(123);

    char cFirstTime=' ';
    boolean hasColumnToUpdate=false;
    long lNextOptimistLock=1;

    if (idGrupoModified) {
        strSet.append(cFirstTime);
        strSet.append("ID_GRUPO");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (b3Modified) {
        strSet.append(cFirstTime);
        strSet.append("B3");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (estadoModified) {
        strSet.append(cFirstTime);
        strSet.append("ESTADO");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (potActModified) {
        strSet.append(cFirstTime);
        strSet.append("POT_ACT");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (potReactModified) {
        strSet.append(cFirstTime);
        strSet.append("POT_REACT");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (idNudoModified) {
        strSet.append(cFirstTime);
        strSet.append("ID_NUDO");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (codUsuarioActModified) {
        strSet.append(cFirstTime);
        strSet.append("COD_USUARIO_ACT");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
    if (fecHorActModified) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");strSet.append("=?");
        cFirstTime=',';
        hasColumnToUpdate=true;
    }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");strSet.append("=?");

    // When no data column is modified, nothing is sent to the database, the lock does not advance
    // and the method still returns true.
    if (hasColumnToUpdate) {
        StringBuffer strSentence=new StringBuffer(72+strSet.length());
        strSentence.append("UPDATE ");strSentence.append("CENOPE_TEN_SEG_TR_GRUPO");
        strSentence.append(" SET ");strSentence.append(strSet);
        // With estado and potAct modified, the text is UPDATE CENOPE_TEN_SEG_TR_GRUPO SET
        // ESTADO=?,POT_ACT=?,OPTIMIST_LOCK=? WHERE ID_GRUPO=? AND OPTIMIST_LOCK=?.
        strSentence.append(" WHERE ID_GRUPO=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate=null;
        int iIndex=1;

        try {
            psUpdate=_connection.prepareStatement(strSentence.toString());

            if (idGrupoModified) {
            if (idGrupoNull) {
                psUpdate.setNull(iIndex,Types.NUMERIC);
            } else {
                psUpdate.setLong(iIndex,idGrupo);
            }
            iIndex++;
        }

            if (b3Modified) {
            if (b3Null) {
                psUpdate.setNull(iIndex,Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex,b3);
            }
            iIndex++;
        }

            if (estadoModified) {
            if (estadoNull) {
                psUpdate.setNull(iIndex,Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex,estado);
            }
            iIndex++;
        }

            if (potActModified) {
            if (potActNull) {
                psUpdate.setNull(iIndex,Types.DOUBLE);
            } else {
                psUpdate.setDouble(iIndex,potAct);
            }
            iIndex++;
        }

            if (potReactModified) {
            if (potReactNull) {
                psUpdate.setNull(iIndex,Types.DOUBLE);
            } else {
                psUpdate.setDouble(iIndex,potReact);
            }
            iIndex++;
        }

            if (idNudoModified) {
            if (idNudoNull) {
                psUpdate.setNull(iIndex,Types.NUMERIC);
            } else {
                psUpdate.setLong(iIndex,idNudo);
            }
            iIndex++;
        }

            if (codUsuarioActModified) {
            if (codUsuarioActNull) {
                psUpdate.setNull(iIndex,Types.VARCHAR);
            } else {
                psUpdate.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
        }

            if (fecHorActModified) {
            if (fecHorActNull) {
                psUpdate.setNull(iIndex,Types.DATE);
            } else {
                psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
        }

        // set nuevo optmistLock

        if (optimistLock<99) {
            // The next lock is the held value plus one while it is below 99, and 1 otherwise: 7
            // becomes 8, and 99 becomes 1.
            lNextOptimistLock=optimistLock+1;
        } else {
            lNextOptimistLock=1;
        }
            // Continuing the example with a held lock of 7, the parameters are 1 estado, 2 potAct,
            // 3 the new lock 8, 4 idGrupo and 5 the old lock 7.
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;

        //set de la clave y del optimistLock

        psUpdate.setLong(iIndex,idGrupo);
        iIndex++;
        // The WHERE clause binds the old lock, so the update matches only while the row still
        // carries the version this object holds.
        psUpdate.setLong(iIndex,optimistLock);

            // Zero rows means either the key is gone or the stored lock differs from the held one.
            // The exception leaves the object's lock and flags unchanged.
            if (psUpdate.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_TEN_SEG_TR_GRUPO");
            }
        } finally {
            if (psUpdate!=null) {
                psUpdate.close();
            }
        }
        // The object takes the new lock only after the update succeeds, so a following update or
        // delete matches the stored row.
        setOptimistLock(lNextOptimistLock); // se asigna el nuevo OptimistLock al objeto
        resetModifiedFlags();
    }

    return(true);
}

// Borra el registro correspondiente

/**
 * @param _connection
 * @throws SQLException
 * @throws GcgcCorruptedRegisterException
 */
public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    PreparedStatement ps=null;
    int iIndex=1;

    try {
        ps=_connection.prepareStatement(SQL_DELETE);

        // Binds the key first and the held lock second, matching the order of SQL_DELETE.
        ps.setLong(iIndex,idGrupo);
        iIndex++;
        ps.setLong(iIndex,optimistLock);

        if (ps.executeUpdate()==0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_TEN_SEG_TR_GRUPO");
        }
    } finally {
        if (ps!=null) {
            ps.close();
        }
    }

    // After deletion every column is marked modified, so calling insert on this object would write
    // all of its fields.
    setModifiedFlags();

    return(true);
}

// Carga un registro a traves de los campos clave

/**
 * @param _connection
 * @param _idGrupo
 * @throws SQLException
 */
public static CenopeTenSegTrGrupo read(Connection _connection
,long _idGrupo
) throws SQLException {
    // Returns a freshly loaded object, or null when no row has the key.
    CenopeTenSegTrGrupo refCenopeTenSegTrGrupo=new CenopeTenSegTrGrupo();

    PreparedStatement ps=null;
    ResultSet rs=null;
    int iIndex=1;

    ps= _connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex,_idGrupo);
    iIndex++;

    rs=ps.executeQuery();

    // Only the first matching row is loaded; when none matches, the method returns null instead of
    // an empty object.
    if (rs.next()) {
        refCenopeTenSegTrGrupo.loadResultSet(rs);
    } else {
        refCenopeTenSegTrGrupo=null;
    }

    // Under JDBC, closing the statement also closes its result set.
    ps.close();

    return(refCenopeTenSegTrGrupo);
}

// Carga los datos de la tabla del objeto ResultSet

/**
 * @param _rs
 * @throws SQLException
 */
public void loadResultSet(ResultSet _rs) throws SQLException {

    // Each wasNull call must directly follow its own getter, since it reports only on the last
    // column read.
    idGrupo=_rs.getLong("ID_GRUPO");
    idGrupoNull=_rs.wasNull();
    b3=_rs.getString("B3");
    b3Null=_rs.wasNull();
    estado=_rs.getString("ESTADO");
    estadoNull=_rs.wasNull();
    potAct=_rs.getDouble("POT_ACT");
    potActNull=_rs.wasNull();
    potReact=_rs.getDouble("POT_REACT");
    potReactNull=_rs.wasNull();
    idNudo=_rs.getLong("ID_NUDO");
    idNudoNull=_rs.wasNull();
    codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull=_rs.wasNull();
    // getDate is called twice. The second call is the one the wasNull below reports on, and its
    // value is copied into a new Date.
    if(_rs.getDate("FEC_HOR_ACT")!=null)
    {
        fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    }
    else
    {
        fecHorAct=null;
    }
    fecHorActNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();

    // The loaded values match the stored row, so nothing is left marked for writing.
    resetModifiedFlags();
}

// Realiza una consulta dependiendo de los parametros que se
// introducen

/**
 * @param _connection
 * @param _where
 * @param _sort
 * @throws SQLException
 */
public static Vector search(Connection _connection,String _where
,String _sort
) throws SQLException {
    String query=
"SELECT * FROM CENOPE_TEN_SEG_TR_GRUPO ";

    // _where and _sort are placed into the SQL text exactly as given; a null or blank string
    // leaves its clause out.
    if ((_where!=null) && (_where.trim().length()>0)) {
        query=query+"WHERE "+_where+" ";
    }

    if ((_sort!=null) && (_sort.trim().length()>0)) {
        query=query+" ORDER BY "+_sort+" ";
    }

    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);

    // Holds one freshly loaded object per row, and is empty when no row matches.
    Vector myCenopeTenSegTrGrupoes=new Vector();

    while (ls_rs.next()) {
        CenopeTenSegTrGrupo myCenopeTenSegTrGrupo=new CenopeTenSegTrGrupo();

        myCenopeTenSegTrGrupo.loadResultSet(ls_rs);

        myCenopeTenSegTrGrupoes.addElement(myCenopeTenSegTrGrupo);
    }

    ls_rs.close();
    myStatement.close();

    return(myCenopeTenSegTrGrupoes);
}

// Realiza una consulta devolviendo un iterador

/**
 * @param _connection
 * @param _where
 * @param _sort
 * @throws SQLException
 */
public static ISQLIterator searchIterator(Connection _connection,String _where
,String _sort
) throws SQLException {
    String query=
"SELECT * FROM CENOPE_TEN_SEG_TR_GRUPO ";

    if ((_where!=null) && (_where.trim().length()>0)) {
        query=query+"WHERE "+_where+" ";
    }

    if ((_sort!=null) && (_sort.trim().length()>0)) {
        query=query+" ORDER BY "+_sort+" ";
    }

    // The statement stays open after this method returns. The caller ends it through the
    // iterator's close, which closes both the result set and the statement.
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);

    // The iterator's constructor already moves to the first row.
    ISQLIterator itCenopeTenSegTrGrupoes=new SQLIterator(ls_rs);

    return(itCenopeTenSegTrGrupoes);
}

// Devuelve el numero de registros de la consulta

/**
 * @param _connection
 * @param _where
 * @throws SQLException
 */
public static long countByCriteria(Connection _connection,String _where
) throws SQLException {
    String query=
"SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_GRUPO ";

    if ((_where!=null) && (_where.trim().length()>0)) {
        query=query+"WHERE "+_where+" ";
    }

    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);

    // COUNT(*) without grouping always yields one row, so the result of next is not checked.
    ls_rs.next();

    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return(ll_recordCount);
}

//Suma la columna

/**
 * @param _connection
 * @param _where
 * @param _columnName
 * @throws SQLException
 */
private static double sumByCriteria(Connection _connection,String _where
,String _columnName
) throws SQLException {
    // _columnName is placed into the SQL text as given, so it must be a column or expression that
    // SUM accepts.
    String query=
"SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR_GRUPO ";

    if ((_where!=null) && (_where.trim().length()>0)) {
        query=query+"WHERE "+_where+" ";
    }

    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);

    ls_rs.next();

    // SUM over no rows gives SQL NULL, which getDouble reads as 0.
    double ld_sumatory=ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return(ld_sumatory);
}

//Funcion generica de agregado

/**
 * @param _connection
 * @param _where
 * @param _columnName
 * @param _function
 * @throws SQLException
 */
private static Object functionByCriteria(Connection _connection,String _where
,String _columnName
,String _function
) throws SQLException {
    String query=
"SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR_GRUPO ";

    if ((_where!=null) && (_where.trim().length()>0)) {
        query=query+"WHERE "+_where+" ";
    }

    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;

    // The result is null when the aggregate is SQL NULL, as with MAX over no matching rows.
    if (ls_rs.next()) {
        obj_result=ls_rs.getObject("CALCULATION");
        // BigDecimal results become Double and Timestamps become java.sql.Date; any other type
        // passes through unchanged.
        if(obj_result instanceof BigDecimal){
            obj_result=new Double(((BigDecimal)obj_result).doubleValue());
        }else if(obj_result instanceof java.sql.Timestamp){
            obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
    }
    ls_rs.close();
    myStatement.close();

    return(obj_result);
}

//Devuelve el maximo de la columna

/**
 * @param _connection
 * @param _where
 * @param _columnName
 * @throws SQLException
 */
public static Object maxByCriteria(Connection _connection,String _where
,String _columnName
) throws SQLException {
    // Returns whatever functionByCriteria produces, so the caller must cast the result to the type
    // of the column it named.
    return(functionByCriteria(_connection,_where,_columnName,"MAX"));
}

//Devuelve el minimo de la columna

/**
 * @param _connection
 * @param _where
 * @param _columnName
 * @throws SQLException
 */
public static Object minByCriteria(Connection _connection,String _where
,String _columnName
) throws SQLException {
    return(functionByCriteria(_connection,_where,_columnName,"MIN"));
}

// Asigna a la clave el siguiente valor de la secuencia

/**
 * @param _connection
 * @throws SQLException
 */
public void newId(Connection _connection) throws SQLException {
    ResultSet rs=null;
    Statement st=null;

    try {
        st=_connection.createStatement();

        // Each call takes the next sequence value and stores it through setIdGrupo, which marks
        // the key modified so that insert writes it.
        rs=st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_GRUPO.NEXTVAL FROM DUAL");

        // If the query returns no row, idGrupo keeps its previous value and flags.
        if (rs.next())
        {
            setIdGrupo(rs.getLong(1));
        }

        rs.close();
    } finally {
        if (st!=null) {
            st.close();
        }
    }
}

/**
 * @throws SQLException
 */
public void newId() throws SQLException {
    // Borrows a connection from the shared Pool and returns it in finally, even when the query
    // throws.
    Pool refPool=Pool.getInstance();
    Connection conn=null;

    try {
        conn=refPool.getConnection();
        newId(conn);
    } finally {
        if (conn!=null) {
            refPool.freeConnection(conn);
        }
    }
}

/**
 * Reads an open result set one row ahead. The constructor and each next call move to the following
 * row, and ne records whether one exists.
 */
protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
        rs=_rs;
        ne=rs.next();
    }

    /**
     * Only reports the lookahead flag and does not move the result set, so repeated calls give the
     * same answer.
     */
    public boolean hasNext() throws SQLException {
        return(ne);
    }

    public Object next() throws SQLException {
        if(hasNext()) {
            CenopeTenSegTrGrupo myCenopeTenSegTrGrupo=new CenopeTenSegTrGrupo();

            myCenopeTenSegTrGrupo.loadResultSet(rs);

            ne=rs.next();

            return(myCenopeTenSegTrGrupo);
        } else {
            throw(new NoSuchElementException());
        }
    }

    public void close() throws SQLException {
        // The statement is fetched before the result set is closed, because it is reached through
        // the result set.
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }
}

}
