/*
 * Maps one row of table CENOPE_INGE_REL_ESTADOS_PERFIL to an object and runs its insert, update,
 * delete and query statements over a JDBC connection that the caller supplies. The row is keyed by
 * ID_INGE_ESTADO, ID_INGE_ESTADO_PADRE and ID_PERFIL. Each column has a value field plus a null
 * flag and a modified flag; setters keep both flags in step, and insert and update build their SQL
 * from the modified flags, binding parameters in the same column order they were listed.
 * OPTIMIST_LOCK acts as a row version: inserts write 1, update and delete match the version held
 * in memory, and update advances it. Static search, count, sum, min and max helpers paste
 * caller-written WHERE and ORDER BY text into the SQL, and loadResultSet turns each result row
 * into an object with its modified flags cleared.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIngeRelEstadosPerfil {
    /**
     * Column order here fixes the parameter order that insertAll binds: the three keys, then
     * COD_USUARIO_ACT, FEC_HOR_ACT, CAMBIO_DETALLE, CAMBIO_MASIVO and OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_INGE_REL_ESTADOS_PERFIL(ID_INGE_ESTADO,ID_INGE_ESTADO_PADRE,ID_PERFIL,COD_USUARIO_ACT,FEC_HOR_ACT,CAMBIO_DETALLE,"+
            "CAMBIO_MASIVO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when the stored OPTIMIST_LOCK still equals the in-memory one, so a row changed
     * by another update since it was read is left in place and delete reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_REL_ESTADOS_PERFIL WHERE ID_INGE_ESTADO=? AND ID_INGE_ESTADO_PADRE=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?";

    /**
     * Looks up a single row by its full three-column key; read binds only these three
     * placeholders.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_REL_ESTADOS_PERFIL WHERE ID_INGE_ESTADO=? AND ID_INGE_ESTADO_PADRE=? AND ID_PERFIL=?";

    /**
     * Every column uses the same three fields: the value, a Null flag (starts true, so a new
     * object holds all-null columns) and a Modified flag (starts false), which insert and update
     * read to decide which columns to write.
     */
    private long idIngeEstado;
    private boolean idIngeEstadoNull = true;
    private boolean idIngeEstadoModified = false;
    private long idIngeEstadoPadre;
    private boolean idIngeEstadoPadreNull = true;
    private boolean idIngeEstadoPadreModified = false;
    private long idPerfil;
    private boolean idPerfilNull = true;
    private boolean idPerfilModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private boolean cambioDetalle;
    private boolean cambioDetalleNull = true;
    private boolean cambioDetalleModified = false;
    private boolean cambioMasivo;
    private boolean cambioMasivoNull = true;
    private boolean cambioMasivoModified = false;

    /** Getter for idIngeEstado */
    public long getIdIngeEstado() {
        return idIngeEstado;
    }

    /** Setter for idIngeEstado */
    public void setIdIngeEstado(long _idIngeEstado) {
        // Setting a value always clears the null flag and marks the column for the next insert or
        // update.
        idIngeEstado = _idIngeEstado;
        idIngeEstadoModified = true;
        idIngeEstadoNull = false;
    }

    /** Put the column idIngeEstado null */
    public void setNullIdIngeEstado() {
        // The primitive cannot hold null, so 0 is stored as a placeholder; only the null flag
        // tells a real 0 from SQL NULL.
        idIngeEstado = 0;
        idIngeEstadoModified = true;
        idIngeEstadoNull = true;
    }

    /** Get a sum for ID_INGE_ESTADO */
    public static double sumIdIngeEstado(Connection _connection, String _where)
        throws SQLException {
        // The where text is inserted as-is after WHERE, so it must be a complete SQL condition,
        // for example "ID_PERFIL=3".
        return sumByCriteria(_connection,_where,"ID_INGE_ESTADO");
    }

    /** Get if the column idIngeEstado is null */
    public boolean isNullIdIngeEstado() {
        return idIngeEstadoNull;
    }

    /** Getter for idIngeEstadoPadre */
    public long getIdIngeEstadoPadre() {
        return idIngeEstadoPadre;
    }

    /** Setter for idIngeEstadoPadre */
    public void setIdIngeEstadoPadre(long _idIngeEstadoPadre) {
        idIngeEstadoPadre = _idIngeEstadoPadre;
        idIngeEstadoPadreModified = true;
        idIngeEstadoPadreNull = false;
    }

    /** Put the column idIngeEstadoPadre null */
    public void setNullIdIngeEstadoPadre() {
        idIngeEstadoPadre = 0;
        idIngeEstadoPadreModified = true;
        idIngeEstadoPadreNull = true;
    }

    /** Get a sum for ID_INGE_ESTADO_PADRE */
    public static double sumIdIngeEstadoPadre(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection,_where,"ID_INGE_ESTADO_PADRE");
    }

    /** Get if the column idIngeEstadoPadre is null */
    public boolean isNullIdIngeEstadoPadre() {
        return idIngeEstadoPadreNull;
    }

    /** Getter for idPerfil */
    public long getIdPerfil() {
        return idPerfil;
    }

    /** Setter for idPerfil */
    public void setIdPerfil(long _idPerfil) {
        idPerfil = _idPerfil;
        idPerfilModified = true;
        idPerfilNull = false;
    }

    /** Put the column idPerfil null */
    public void setNullIdPerfil() {
        idPerfil = 0;
        idPerfilModified = true;
        idPerfilNull = true;
    }

    /** Get a sum for ID_PERFIL */
    public static double sumIdPerfil(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_PERFIL");
    }

    /** Get if the column idPerfil is null */
    public boolean isNullIdPerfil() {
        return idPerfilNull;
    }

    /** Getter for codUsuarioAct */
    public String getCodUsuarioAct() {
        // Both a Java null and the literal text "null" come back as an empty string; callers that
        // must tell them apart use isNullCodUsuarioAct, which reflects the flag rather than the
        // text.
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /** Setter for codUsuarioAct */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // Passing null here has the same effect as setNullCodUsuarioAct: the column is written as
        // SQL NULL.
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /** Put the column codUsuarioAct null */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /** Get if the column codUsuarioAct is null */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /** Getter for fecHorAct */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /** Setter for fecHorAct */
    public void setFecHorAct(Date _fecHorAct) {
        // The value is stored as returned by SQLLanguageHelper.simpleDateWithoutTime, and the null
        // flag follows that returned value; setFecHorActExtended stores the given Date unchanged.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Setter for fecHorAct with all components */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Put the column fecHorAct null */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /** Get if the column fecHorAct is null */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /** Getter for optimistLock */
    public long getOptimistLock() {
        return optimistLock;
    }

    /** Setter for optimistLock */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /** Put the column optimistLock null */
    public void setNullOptimistLock() {
        // As with the key columns, 0 is a placeholder; note that update computes the next version
        // from this field even when the null flag is set.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /** Get a sum for OPTIMIST_LOCK */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /** Get if the column optimistLock is null */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /** Getter for cambioDetalle */
    public boolean getCambioDetalle() {
        return cambioDetalle;
    }

    /** Setter for cambioDetalle */
    public void setCambioDetalle(boolean _cambioDetalle) {
        cambioDetalle = _cambioDetalle;
        cambioDetalleModified = true;
        cambioDetalleNull = false;
    }

    /** Put the column cambioDetalle null */
    public void setNullCambioDetalle() {
        // false is a placeholder; insert and update send SQL NULL for this column while the null
        // flag is set.
        cambioDetalle = false;
        cambioDetalleModified = true;
        cambioDetalleNull = true;
    }

    /** Get a sum for CAMBIO_DETALLE */
    public static double sumCambioDetalle(Connection _connection, String _where)
        throws SQLException {
        // insert and update write this flag as 1 or 0, so on rows written by this class the sum
        // counts the rows where it is true.
        return sumByCriteria(_connection,_where,"CAMBIO_DETALLE");
    }

    /** Get if the column cambioDetalle is null */
    public boolean isNullCambioDetalle() {
        return cambioDetalleNull;
    }

    /** Getter for cambioMasivo */
    public boolean getCambioMasivo() {
        return cambioMasivo;
    }

    /** Setter for cambioMasivo */
    public void setCambioMasivo(boolean _cambioMasivo) {
        cambioMasivo = _cambioMasivo;
        cambioMasivoModified = true;
        cambioMasivoNull = false;
    }

    /** Put the column cambioMasivo null */
    public void setNullCambioMasivo() {
        cambioMasivo = false;
        cambioMasivoModified = true;
        cambioMasivoNull = true;
    }

    /** Get a sum for CAMBIO_MASIVO */
    public static double sumCambioMasivo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"CAMBIO_MASIVO");
    }

    /** Get if the column cambioMasivo is null */
    public boolean isNullCambioMasivo() {
        return cambioMasivoNull;
    }

    /**
     * Builds a new object by calling the setters, so every column of the copy is marked modified
     * and a following insert writes all of them. The copy's optimistic lock equals the source's.
     */
    public CenopeIngeRelEstadosPerfil copy() {
        CenopeIngeRelEstadosPerfil newObj = new CenopeIngeRelEstadosPerfil();

        if (this.idIngeEstadoNull) {
            newObj.setNullIdIngeEstado();
        } else {
            newObj.setIdIngeEstado(getIdIngeEstado());
        }

        if (this.idIngeEstadoPadreNull) {
            newObj.setNullIdIngeEstadoPadre();
        } else {
            newObj.setIdIngeEstadoPadre(getIdIngeEstadoPadre());
        }

        if (this.idPerfilNull) {
            newObj.setNullIdPerfil();
        } else {
            newObj.setIdPerfil(getIdPerfil());
        }

        if (this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            // Goes through the getter, so a stored text "null" reaches the copy as an empty
            // string, not as the original text.
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // Uses the extended setter so the copy keeps the exact Date held here instead of
            // passing it through simpleDateWithoutTime again.
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if (this.cambioDetalleNull) {
            newObj.setNullCambioDetalle();
        } else {
            newObj.setCambioDetalle(getCambioDetalle());
        }

        if (this.cambioMasivoNull) {
            newObj.setNullCambioMasivo();
        } else {
            newObj.setCambioMasivo(getCambioMasivo());
        }

        return newObj;
    }

    /**
     * Called after a successful write or a load, so the next update writes only columns changed
     * from then on.
     */
    protected void resetModifiedFlags() {
        idIngeEstadoModified = false;
        idIngeEstadoPadreModified = false;
        idPerfilModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        cambioDetalleModified = false;
        cambioMasivoModified = false;
    }

    /**
     * Called after delete so that inserting the same object again writes every column, not just
     * those changed since the row was last read.
     */
    protected void setModifiedFlags() {
        idIngeEstadoModified = true;
        idIngeEstadoPadreModified = true;
        idPerfilModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        cambioDetalleModified = true;
        cambioMasivoModified = true;
    }

    /**
     * Inserts only the columns whose modified flag is set, leaving the rest to the database, and
     * always sends OPTIMIST_LOCK as 1. The column list and the bind loop below must test the flags
     * in the same order, or values land on the wrong columns.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(133);
        StringBuffer strValues = new StringBuffer(24);
        // Starts as a space and becomes a comma after the first column, so no leading comma is
        // emitted. With only idPerfil and codUsuarioAct modified, the columns become '
        // "ID_PERFIL","COD_USUARIO_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';

        if (idIngeEstadoModified) {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, which SQL treats as delimited
            // identifiers, so they must match the stored name exactly, upper case included.
            strColumns.append('"');
            strColumns.append("ID_INGE_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idIngeEstadoPadreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_ESTADO_PADRE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idPerfilModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERFIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (cambioDetalleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAMBIO_DETALLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (cambioMasivoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAMBIO_MASIVO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended regardless of its modified flag, so at least one column is
        // always inserted even when nothing else was set.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The 54 covers the fixed INSERT text around the two lists, sizing the buffer up front.
        StringBuffer strSentence = new StringBuffer(54 +
                strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_REL_ESTADOS_PERFIL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1 and advance only for columns actually placed in the
        // statement.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idIngeEstadoModified) {
                if (idIngeEstadoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeEstado);
                }

                iIndex++;
            }

            if (idIngeEstadoPadreModified) {
                if (idIngeEstadoPadreNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeEstadoPadre);
                }

                iIndex++;
            }

            if (idPerfilModified) {
                if (idPerfilNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPerfil);
                }

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Wraps the Date's millisecond time in a Timestamp so the time of day is sent
                    // as well, not only the date part.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }

            if (cambioDetalleModified) {
                if (cambioDetalleNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // Booleans are stored numerically: true as 1, false as 0.
                    if (cambioDetalle) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (cambioMasivoModified) {
                if (cambioMasivoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (cambioMasivo) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            // The last placeholder is always OPTIMIST_LOCK, and every new row begins at version 1.
            ps.setLong(iIndex, 1);
            // The field is set to 1 before the statement runs, so it already holds 1 if
            // executeUpdate throws; the modified flag this raises is cleared by resetModifiedFlags
            // only after success.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate did not throw; on failure the modified flags stay set so
        // a retry writes the same columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes all eight columns in SQL_INSERT_ALL order, ignoring the modified flags, so unset
     * columns are sent as NULL rather than left to database defaults; OPTIMIST_LOCK is again 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idIngeEstadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeEstado);
            }

            iIndex++;

            if (idIngeEstadoPadreNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeEstadoPadre);
            }

            iIndex++;

            if (idPerfilNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPerfil);
            }

            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }

            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }

            iIndex++;

            if (cambioDetalleNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, cambioDetalle ? 1 : 0);
            }

            iIndex++;

            if (cambioMasivoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, cambioMasivo ? 1 : 0);
            }

            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Updates only modified columns, matching the row by its key fields and the current optimistic
     * lock, and moves the lock to the next version. When no data column is modified nothing is
     * sent and true is returned with the lock unchanged.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(149);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // The version written if the update runs; it is recomputed from optimistLock before
        // binding.
        long lNextOptimistLock = 1;

        if (idIngeEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idIngeEstadoPadreModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_ESTADO_PADRE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idPerfilModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERFIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (cambioDetalleModified) {
            strSet.append(cFirstTime);
            strSet.append("CAMBIO_DETALLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (cambioMasivoModified) {
            strSet.append(cFirstTime);
            strSet.append("CAMBIO_MASIVO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK=? is always added, but it alone does not set hasColumnToUpdate, so a
        // change to the lock field only never causes a statement.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(128 +
                    strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_REL_ESTADOS_PERFIL SET ");
            strSentence.append(strSet);
            // The WHERE binds the current key fields, so after changing a key with its setter the
            // row is matched by the new key value, not the value that was read.
            strSentence.append(" WHERE ID_INGE_ESTADO=? AND ID_INGE_ESTADO_PADRE=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idIngeEstadoModified) {
                    if (idIngeEstadoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeEstado);
                    }

                    iIndex++;
                }

                if (idIngeEstadoPadreModified) {
                    if (idIngeEstadoPadreNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeEstadoPadre);
                    }

                    iIndex++;
                }

                if (idPerfilModified) {
                    if (idPerfilNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPerfil);
                    }

                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }

                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                            new java.sql.Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                if (cambioDetalleModified) {
                    if (cambioDetalleNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (cambioDetalle) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                if (cambioMasivoModified) {
                    if (cambioMasivoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (cambioMasivo) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                // Versions run from 1 to 99 and then wrap: a lock of 5 is written as 6, while a
                // lock of 99 is written as 1.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                // The new version fills the SET placeholder; the old version is bound to the WHERE
                // placeholder further down.
                psUpdate.setLong(iIndex, lNextOptimistLock);

                iIndex++;
                psUpdate.setLong(iIndex, idIngeEstado);

                iIndex++;
                psUpdate.setLong(iIndex, idIngeEstadoPadre);

                iIndex++;
                psUpdate.setLong(iIndex, idPerfil);

                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means no row has this key with this version, for example because
                // another update already advanced it; the exception leaves the lock field and
                // modified flags unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_INGE_REL_ESTADOS_PERFIL");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // Only after the row is written does the object take the new version, so a following
            // update or delete matches what is now stored.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row only if its stored version still equals optimistLock; primitive key values
     * are bound directly, so a key with its null flag set is matched as 0.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIngeEstado);

            iIndex++;
            ps.setLong(iIndex, idIngeEstadoPadre);

            iIndex++;
            ps.setLong(iIndex, idPerfil);

            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_INGE_REL_ESTADOS_PERFIL");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Marks every column modified so that a later insert of this same object writes the full
        // row.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns the row with the given key loaded into a new object, or null when no row matches;
     * the object's modified flags are cleared by loadResultSet.
     */
    public static CenopeIngeRelEstadosPerfil read(Connection _connection,
        long _idIngeEstado, long _idIngeEstadoPadre, long _idPerfil)
        throws SQLException {
        CenopeIngeRelEstadosPerfil refCenopeIngeRelEstadosPerfil = new CenopeIngeRelEstadosPerfil();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIngeEstado);
        iIndex++;
        ps.setLong(iIndex, _idIngeEstadoPadre);
        iIndex++;
        ps.setLong(iIndex, _idPerfil);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeIngeRelEstadosPerfil.loadResultSet(rs);
        } else {
            refCenopeIngeRelEstadosPerfil = null;
        }

        // Closing the statement also closes its ResultSet under JDBC rules.
        ps.close();

        return refCenopeIngeRelEstadosPerfil;
    }

    /**
     * Copies the current row of a result set into this object. wasNull after each getter sets the
     * null flag, because getLong and getBoolean return 0 or false for SQL NULL.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
        idIngeEstadoNull = _rs.wasNull();

        idIngeEstadoPadre = _rs.getLong("ID_INGE_ESTADO_PADRE");
        idIngeEstadoPadreNull = _rs.wasNull();

        idPerfil = _rs.getLong("ID_PERFIL");
        idPerfilNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        // FEC_HOR_ACT is read twice; the second read is the one that wasNull below reports on, and
        // its value is copied into a new java.sql.Date.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }

        fecHorActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // getBoolean turns the stored 0 into false and a stored 1 into true.
        cambioDetalle = _rs.getBoolean("CAMBIO_DETALLE");
        cambioDetalleNull = _rs.wasNull();

        cambioMasivo = _rs.getBoolean("CAMBIO_MASIVO");
        cambioMasivoNull = _rs.wasNull();

        // A freshly loaded object counts as unchanged, so an immediate update sends nothing.
        resetModifiedFlags();
    }

    /**
     * Returns every matching row as a Vector of loaded objects, in database order unless _sort is
     * given. Where and sort text are pasted in unchanged; blank or null values are skipped. With
     * _where "ID_PERFIL=3" and _sort "ID_INGE_ESTADO" the query ends "WHERE ID_PERFIL=3  ORDER BY
     * ID_INGE_ESTADO ".
     */
    public static Vector search(Connection _connection, String _where,
        String _sort) throws SQLException {
        String query;
        query = "SELECT * FROM CENOPE_INGE_REL_ESTADOS_PERFIL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeRelEstadosPerfiles = new Vector();

        while (ls_rs.next()) {
            CenopeIngeRelEstadosPerfil myCenopeIngeRelEstadosPerfil = new CenopeIngeRelEstadosPerfil();
            myCenopeIngeRelEstadosPerfil.loadResultSet(ls_rs);
            myCenopeIngeRelEstadosPerfiles.addElement(myCenopeIngeRelEstadosPerfil);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeIngeRelEstadosPerfiles;
    }

    /**
     * Same query as search, but rows are loaded one at a time through the returned iterator, which
     * keeps the Statement and ResultSet open until its close method is called.
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort) throws SQLException {
        String query;
        query = "SELECT * FROM CENOPE_INGE_REL_ESTADOS_PERFIL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeRelEstadosPerfiles = new SQLIterator(ls_rs);

        return itCenopeIngeRelEstadosPerfiles;
    }

    /**
     * COUNT(*) always yields exactly one row, so reading the first row without checking next() is
     * enough; the result is 0 when nothing matches.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_REL_ESTADOS_PERFIL ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /* Sumatory by column name 
       Static to avoid create objects
       @param _connection
       @param _where
       @param _columnName Formated SQL Query
       @return Double containing the sumatory
    */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        // _columnName is inserted verbatim into SUM(...), so it must be a valid column name or SQL
        // expression.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_REL_ESTADOS_PERFIL ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // SUM over no matching rows is SQL NULL, which getDouble returns as 0.0, so an empty match
        // and a true zero both give 0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Generic function for columns
     * @return an object with value
     * @param _connection
     * @param _where
     * @param _columnName
     * @param _function
     * @exception SQLException if an error occurs accessing the database.
     */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException {
        // _function and _columnName are placed directly into the SQL; maxByCriteria and
        // minByCriteria pass MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_INGE_REL_ESTADOS_PERFIL ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        // An aggregate without GROUP BY returns one row, holding NULL when nothing matches, so the
        // result is then null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // for avoid use of BigDecimal
            if (obj_result instanceof java.math.BigDecimal) {
                // Numeric results are turned into Double and timestamps into java.sql.Date; any
                // other type is returned as the driver supplied it.
                obj_result = new java.lang.Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the maximum value of a column.
     * @return an object with the maximum value
     * @param _connection
     * @param _where
     * @param _columnName
     * @exception SQLException if an error occurs accessing the database.
     */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the minimum value of a column.
     * @return an object with the minimum value
     * @param _connection
     * @param _where
     * @param _columnName
     * @exception SQLException if an error occurs accessing the database.
     */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /** No key is generated for this table */
    public void newId(Connection _connection) throws SQLException {
    }

    /** Calls newId(Connection) with a connection taken from the pool */
    public void newId() throws SQLException {
        // The connection is always handed back to the pool in the finally block, even if newId
        // throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Walks a live result set one row ahead: ne holds whether the row under the cursor is still
     * unread, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne; // whether the result set has a row left to read

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row at once, so an empty result gives hasNext false from the
            // start.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return (ne);
        }

        /**
         * Loads the row under the cursor into a new object, then advances; calling it after the
         * last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeIngeRelEstadosPerfil myCenopeIngeRelEstadosPerfil = new CenopeIngeRelEstadosPerfil();
                myCenopeIngeRelEstadosPerfil.loadResultSet(rs);
                ne = rs.next();

                return myCenopeIngeRelEstadosPerfil;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            // The statement is taken from the result set before closing it so that both can be
            // released; callers of searchIterator must call this when done.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
