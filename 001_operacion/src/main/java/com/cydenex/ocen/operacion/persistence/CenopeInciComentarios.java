/*
 * Maps one row of table CENOPE_INCI_COMENTARIOS to an object and reads and writes it over a JDBC
 * Connection. Each column is held as a value plus a Null flag and a Modified flag. Setters raise
 * the flags; insert and update write only the Modified columns; loadResultSet, insert, insertAll
 * and an update that writes columns clear them. OPTIMIST_LOCK serves as a row version: inserts
 * write 1, update and delete match the in-memory value in their WHERE clause and throw
 * GcgcCorruptedRegisterException when no row matches, and update advances it. Static methods run
 * SELECTs built from caller-supplied WHERE and ORDER BY text, returning objects in a Vector,
 * through the nested SQLIterator, or as counts and aggregates.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeInciComentarios {

    /**
     * Each column is kept as three fields. The value; a Null flag that starts true and tells a
     * database NULL apart from the primitive default; and a Modified flag that starts false and,
     * for every column but OPTIMIST_LOCK, decides whether insert and update include that column.
     */
    private long idInciComentario;
    private boolean idInciComentarioNull = true;
    private boolean idInciComentarioModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    /**
     * Row version read from OPTIMIST_LOCK. Update and delete put it in their WHERE clause, and
     * update moves it through 1 to 99 before wrapping back to 1.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idInciIncidencia;
    private boolean idInciIncidenciaNull = true;
    private boolean idInciIncidenciaModified = false;
    private Timestamp fechaTs;
    private boolean fechaTsNull = true;
    private boolean fechaTsModified = false;
    private String usuario;
    private boolean usuarioNull = true;
    private boolean usuarioModified = false;
    private String comentario;
    private boolean comentarioNull = true;
    private boolean comentarioModified = false;
    /**
     * Stored in COMENT_OPERADOR as the number 1 for true and 0 for false.
     */
    private boolean comentOperador;
    private boolean comentOperadorNull = true;
    private boolean comentOperadorModified = false;

    public CenopeInciComentarios() {
        super();
    }

    // Methods for field idInciComentario

    public long getIdInciComentario() {
        return idInciComentario;
    }

    /**
     * Clears the Null flag and marks the column Modified, so the next insert or update writes this
     * value.
     */
    public void setIdInciComentario(long _idInciComentario) {
        idInciComentario = _idInciComentario;
        idInciComentarioModified = true;
        idInciComentarioNull = false;
    }

    /**
     * The value also becomes 0, so getIdInciComentario cannot tell NULL from a real 0; check
     * isNullIdInciComentario. The column is marked Modified, so insert or update writes NULL.
     */
    public void setNullIdInciComentario() {
        idInciComentario = 0;
        idInciComentarioModified = true;
        idInciComentarioNull = true;
    }

    /**
     * Sums ID_INCI_COMENTARIO over the rows matching _where, by way of sumByCriteria; no matching
     * rows gives 0.0.
     */
    public static double sumIdInciComentario(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INCI_COMENTARIO");
    }

    public boolean isNullIdInciComentario() {
        return idInciComentarioNull;
    }

    // Methods for field updateProgram

    public String getUpdateProgram() {
        // Both a Java null and the literal text "null" come back as the empty string. Use
        // isNullUpdateProgram to learn whether the column is NULL.
        if (updateProgram == null) {
            return "";
        } else {
            if (updateProgram.equals("null")) {
                return "";
            } else {
                return updateProgram;
            }
        }
    }

    /**
     * Passing null behaves like setNullUpdateProgram, because the Null flag is derived from the
     * argument.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    // Methods for field updateUser

    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        } else {
            if (updateUser.equals("null")) {
                return "";
            } else {
                return updateUser;
            }
        }
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    // Methods for field createDateTs

    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * Keeps the caller's Timestamp object itself, so later changes made to that object show up in
     * this field.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    // Methods for field updateDateTs

    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    // Methods for field optimistLock

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * The Modified flag set here is never read: insert writes 1 and update writes the next version
     * regardless. Calling this alone causes no write; it only changes the version that update and
     * delete expect to find.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the version numbers of the matching rows. Through insert and update each version lies
     * between 1 and 99.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    // Methods for field idInciIncidencia

    public long getIdInciIncidencia() {
        return idInciIncidencia;
    }

    public void setIdInciIncidencia(long _idInciIncidencia) {
        idInciIncidencia = _idInciIncidencia;
        idInciIncidenciaModified = true;
        idInciIncidenciaNull = false;
    }

    public void setNullIdInciIncidencia() {
        idInciIncidencia = 0;
        idInciIncidenciaModified = true;
        idInciIncidenciaNull = true;
    }

    public static double sumIdInciIncidencia(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INCI_INCIDENCIA");
    }

    public boolean isNullIdInciIncidencia() {
        return idInciIncidenciaNull;
    }

    // Methods for field fechaTs

    public Timestamp getFechaTs() {
        return fechaTs;
    }

    public void setFechaTs(Timestamp _fechaTs) {
        fechaTs = _fechaTs;
        fechaTsModified = true;
        fechaTsNull = (fechaTs == null);
    }

    public void setNullFechaTs() {
        fechaTs = null;
        fechaTsModified = true;
        fechaTsNull = true;
    }

    public boolean isNullFechaTs() {
        return fechaTsNull;
    }

    // Methods for field usuario

    public String getUsuario() {
        if (usuario == null) {
            return "";
        } else {
            if (usuario.equals("null")) {
                return "";
            } else {
                return usuario;
            }
        }
    }

    public void setUsuario(String _usuario) {
        usuario = _usuario;
        usuarioModified = true;
        usuarioNull = (usuario == null);
    }

    public void setNullUsuario() {
        usuario = null;
        usuarioModified = true;
        usuarioNull = true;
    }

    public boolean isNullUsuario() {
        return usuarioNull;
    }

    // Methods for field comentario

    public String getComentario() {
        if (comentario == null) {
            return "";
        } else {
            if (comentario.equals("null")) {
                return "";
            } else {
                return comentario;
            }
        }
    }

    public void setComentario(String _comentario) {
        comentario = _comentario;
        comentarioModified = true;
        comentarioNull = (comentario == null);
    }

    public void setNullComentario() {
        comentario = null;
        comentarioModified = true;
        comentarioNull = true;
    }

    public boolean isNullComentario() {
        return comentarioNull;
    }

    // Methods for field comentOperador

    public boolean getComentOperador() {
        return comentOperador;
    }

    /**
     * Insert, insertAll and update write true as 1 and false as 0.
     */
    public void setComentOperador(boolean _comentOperador) {
        comentOperador = _comentOperador;
        comentOperadorModified = true;
        comentOperadorNull = false;
    }

    public void setNullComentOperador() {
        comentOperador = false;
        comentOperadorModified = true;
        comentOperadorNull = true;
    }

    /**
     * Rows written by this class hold 1 or 0 here, so the sum counts the matching rows whose flag
     * is true. For example, three matches holding 1, 0 and 1 give 2.0.
     */
    public static double sumComentOperador(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COMENT_OPERADOR");
    }

    public boolean isNullComentOperador() {
        return comentOperadorNull;
    }

    /** This method returns a copy of this instance */
    public CenopeInciComentarios copy() {
        // Copies value by value through the setters and setNull methods. Every Modified flag on
        // the copy is therefore true, so inserting the copy writes all columns; Null flags carry
        // over as they are.
        CenopeInciComentarios newObj = new CenopeInciComentarios();
        if (idInciComentarioNull) {
            newObj.setNullIdInciComentario();
        } else {
            newObj.setIdInciComentario(this.getIdInciComentario());
        }

        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            // Only the reference is copied, so the copy and the original share the same Timestamp
            // objects.
            newObj.setCreateDateTs(this.getCreateDateTs());
        }

        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(this.getUpdateDateTs());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (idInciIncidenciaNull) {
            newObj.setNullIdInciIncidencia();
        } else {
            newObj.setIdInciIncidencia(this.getIdInciIncidencia());
        }

        if (fechaTsNull) {
            newObj.setNullFechaTs();
        } else {
            newObj.setFechaTs(this.getFechaTs());
        }

        if (usuarioNull) {
            newObj.setNullUsuario();
        } else {
            newObj.setUsuario(this.getUsuario());
        }

        if (comentarioNull) {
            newObj.setNullComentario();
        } else {
            newObj.setComentario(this.getComentario());
        }

        if (comentOperadorNull) {
            newObj.setNullComentOperador();
        } else {
            newObj.setComentOperador(this.getComentOperador());
        }

        return newObj;
    }

    /**
     * Called after a successful load or write. The object then counts as matching its row, and a
     * later insert or update sends only what changes from here on.
     */
    protected void resetModifiedFlags() {
        idInciComentarioModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idInciIncidenciaModified = false;
        fechaTsModified = false;
        usuarioModified = false;
        comentarioModified = false;
        comentOperadorModified = false;
    }

    /**
     * Marks every column as changed, so the next insert writes all of them. Delete calls this once
     * the row is gone.
     */
    protected void setModifiedFlags() {
        idInciComentarioModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idInciIncidenciaModified = true;
        fechaTsModified = true;
        usuarioModified = true;
        comentarioModified = true;
        comentOperadorModified = true;
    }

    /**
     * The column order here fixes the parameter order in insertAll. OPTIMIST_LOCK is last and
     * ID_INCI_INCIDENCIA follows UPDATE_DATE_TS, which differs from the field order.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INCI_COMENTARIOS(" + "ID_INCI_COMENTARIO," + "UPDATE_PROGRAM," + "UPDATE_USER," + "CREATE_DATE_TS," + "UPDATE_DATE_TS," + "ID_INCI_INCIDENCIA," + "FECHA_TS," + "USUARIO," + "COMENTARIO," + "COMENT_OPERADOR," + "OPTIMIST_LOCK" + ") VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both key and version, so a row whose version changed since it was read is not
     * deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INCI_COMENTARIOS WHERE ID_INCI_COMENTARIO=? AND " + "OPTIMIST_LOCK=?";
    /**
     * Fetches by primary key; read loads at most the first row returned.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INCI_COMENTARIOS WHERE ID_INCI_COMENTARIO=?";

    /**
     * Builds an INSERT that names only the Modified columns plus OPTIMIST_LOCK, binds the values
     * in the same order and runs it; omitted columns take the table's defaults. With only the id
     * and comentario set, the statement is INSERT INTO CENOPE_INCI_COMENTARIOS(
     * "ID_INCI_COMENTARIO","COMENTARIO","OPTIMIST_LOCK") VALUES ( ?,?,?). It returns true on
     * success, and SQL errors propagate as SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(175);
        StringBuffer strValues = new StringBuffer(33);
        // Separator written before the next list entry: a space before the first entry and a comma
        // after that. No leading or trailing comma ever has to be trimmed.
        char cFirstTime = ' ';
        if (idInciComentarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INCI_COMENTARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idInciIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INCI_INCIDENCIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FECHA_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (usuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("USUARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (comentarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COMENTARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (comentOperadorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COMENT_OPERADOR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally after the optional columns, so neither list is
        // ever empty.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The capacity is only a starting size; StringBuffer grows if the text turns out longer.
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INCI_COMENTARIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Parameter positions are counted in the same column order used to build the lists. The
        // two chains of checks must stay in step, or values land in the wrong columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idInciComentarioModified) {
                if (idInciComentarioNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idInciComentario);
                }

                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }

                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }

                iIndex++;
            }

            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }

                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }

                iIndex++;
            }

            if (idInciIncidenciaModified) {
                if (idInciIncidenciaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idInciIncidencia);
                }

                iIndex++;
            }

            if (fechaTsModified) {
                if (fechaTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, fechaTs);
                }

                iIndex++;
            }

            if (usuarioModified) {
                if (usuarioNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, usuario);
                }

                iIndex++;
            }

            if (comentarioModified) {
                if (comentarioNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, comentario);
                }

                iIndex++;
            }

            if (comentOperadorModified) {
                if (comentOperadorNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    // Booleans go to the database as the integers 1 and 0.
                    if (comentOperador) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            // A new row always starts at version 1. The field is set before executeUpdate, so it
            // already reads 1 if the statement then fails.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }

        // Reached only when executeUpdate returns normally. After an exception the Modified flags
        // stay set, and a retry sends the same columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Inserts every column through the fixed SQL_INSERT_ALL, ignoring the Modified flags. Each
     * column whose Null flag is set is written as NULL, and OPTIMIST_LOCK is written as 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idInciComentarioNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idInciComentario);
            }

            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }

            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }

            iIndex++;
            if (createDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                // Binds a new Timestamp built from the millisecond value, so only millisecond
                // precision is written here. Insert and update bind the field itself instead.
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }

            iIndex++;
            if (updateDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }

            iIndex++;
            if (idInciIncidenciaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idInciIncidencia);
            }

            iIndex++;
            if (fechaTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaTs.getTime()));
            }

            iIndex++;
            if (usuarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, usuario);
            }

            iIndex++;
            if (comentarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, comentario);
            }

            iIndex++;
            if (comentOperadorNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (comentOperador) ? 1 : 0);
            }

            iIndex++;
            // Version 1 fills the last placeholder of SQL_INSERT_ALL.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Builds UPDATE CENOPE_INCI_COMENTARIOS SET with the Modified columns plus the next
     * OPTIMIST_LOCK, restricted by id and current version. When no column is Modified nothing
     * runs, version and flags stay as they are, and the method still returns true. Example: with
     * only comentario changed and version 5, the SET list is COMENTARIO=?,OPTIMIST_LOCK=?. It is
     * bound with the text, 6, the id and 5.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(197);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1 but is recalculated before use whenever a statement runs.
        long lNextOptimistLock = 1;
        if (idInciComentarioModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INCI_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idInciIncidenciaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INCI_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (usuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (comentarioModified) {
            strSet.append(cFirstTime);
            strSet.append("COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (comentOperadorModified) {
            strSet.append(cFirstTime);
            strSet.append("COMENT_OPERADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The version column always closes the SET list. Only columns with Modified set decide
        // whether a statement runs at all.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(82 + strSet.length());
            strSentence.append("UPDATE CENOPE_INCI_COMENTARIOS SET ");
            strSentence.append(strSet);
            // Because the WHERE clause includes the version, the update matches nothing once the
            // row's version differs from the one this object holds.
            strSentence.append(" WHERE ID_INCI_COMENTARIO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idInciComentarioModified) {
                    if (idInciComentarioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idInciComentario);
                    }

                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }

                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex++;
                }

                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }

                    iIndex++;
                }

                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }

                    iIndex++;
                }

                if (idInciIncidenciaModified) {
                    if (idInciIncidenciaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idInciIncidencia);
                    }

                    iIndex++;
                }

                if (fechaTsModified) {
                    if (fechaTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fechaTs);
                    }

                    iIndex++;
                }

                if (usuarioModified) {
                    if (usuarioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, usuario);
                    }

                    iIndex++;
                }

                if (comentarioModified) {
                    if (comentarioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, comentario);
                    }

                    iIndex++;
                }

                if (comentOperadorModified) {
                    if (comentOperadorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        if (comentOperador) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }

                    iIndex++;
                }

                // Versions cycle from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // larger becomes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idInciComentario);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this id at this version, for instance because another
                // writer updated or deleted it after it was loaded. The exception leaves the
                // in-memory version and flags untouched.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_INCI_COMENTARIOS");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }

            // The version advances only after the database accepted the change, so this object
            // stays in step with the row for the next update or delete.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the row that matches both id and version. A mismatch raises
     * GcgcCorruptedRegisterException before any field or flag changes.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idInciComentario);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_INCI_COMENTARIOS");
            }
        } finally {
            if (ps != null) ps.close();
        }

        // Once the row is gone every column counts as Modified, so inserting this object again
        // writes all of them.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object with all Modified flags cleared, or null when no row has the given
     * id.
     */
    public static CenopeInciComentarios read(Connection _connection, long _idInciComentario) throws SQLException {
        CenopeInciComentarios refCenopeInciComentarios = new CenopeInciComentarios();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idInciComentario);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeInciComentarios.loadResultSet(rs);
        } else {
            refCenopeInciComentarios = null;
        }

        // Under JDBC, closing the statement also closes its result set.
        ps.close();
        return refCenopeInciComentarios;
    }

    /**
     * Fills every field by column name from the row _rs currently points at, then clears the
     * Modified flags. It does not move the cursor, so the caller must already have positioned it
     * with next().
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idInciComentario = _rs.getLong("ID_INCI_COMENTARIO");
        // wasNull reports whether the value just read was SQL NULL. In that case getLong returned
        // 0, so the flag is the only way to tell.
        idInciComentarioNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // When the column is non-null, getTimestamp is called twice on it. The wasNull check below
        // refers to the last of those reads, so the Null flag is correct on either branch.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }

        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            updateDateTs = null;
        }

        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idInciIncidencia = _rs.getLong("ID_INCI_INCIDENCIA");
        idInciIncidenciaNull = _rs.wasNull();
        if (_rs.getTimestamp("FECHA_TS") != null) {
            fechaTs = _rs.getTimestamp("FECHA_TS");
        } else {
            fechaTs = null;
        }

        fechaTsNull = _rs.wasNull();
        usuario = _rs.getString("USUARIO");
        usuarioNull = _rs.wasNull();
        comentario = _rs.getString("COMENTARIO");
        comentarioNull = _rs.wasNull();
        // Reads the 1/0 column as a boolean: 1 gives true and 0 gives false. NULL gives false with
        // the Null flag set.
        comentOperador = _rs.getBoolean("COMENT_OPERADOR");
        comentOperadorNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Loads every matching row into a Vector of CenopeInciComentarios; no matches give an empty
     * Vector. _where is the condition without WHERE and _sort the ordering without ORDER BY, each
     * dropped when null or blank. Example: ID_INCI_INCIDENCIA=7 and FECHA_TS DESC give SELECT *
     * FROM CENOPE_INCI_COMENTARIOS WHERE ID_INCI_INCIDENCIA=7  ORDER BY FECHA_TS DESC.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_INCI_COMENTARIOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        // A plain Statement, since the text is assembled here rather than bound through
        // placeholders. It is closed once all rows have been read.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeInciComentarioses = new Vector();
        while (ls_rs.next()) {
            CenopeInciComentarios myCenopeInciComentarios = new CenopeInciComentarios();
            myCenopeInciComentarios.loadResultSet(ls_rs);
            myCenopeInciComentarioses.addElement(myCenopeInciComentarios);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeInciComentarioses;
    }

    /**
     * Runs the same query as search but returns an iterator that loads rows on demand. The
     * Statement and ResultSet stay open and belong to the caller, who releases both through the
     * iterator's close.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_INCI_COMENTARIOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves the cursor to the first row.
        ISQLIterator itCenopeInciComentarioses = new SQLIterator(ls_rs);
        return itCenopeInciComentarioses;
    }

    /**
     * Counts the matching rows; _where follows the same rules as in search.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INCI_COMENTARIOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) yields exactly one row even when nothing matches, so the result of next() need
        // not be checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Backs the public sum methods, each passing its own column name. The name goes straight into
     * the SQL text.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INCI_COMENTARIOS ";

        if((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows is NULL, which getDouble returns as 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN over _columnName for the matching rows and returns the
     * single result as an Object. A NULL result, as for an empty match, comes back as null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INCI_COMENTARIOS ";
        if((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Normalizes the result: a BigDecimal becomes a Double, and a Timestamp becomes a
            // java.sql.Date built from its millisecond value. Any other type is returned as the
            // driver produced it.
            if(obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof Timestamp) obj_result = new Date(((Timestamp) obj_result).getTime());

        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of _columnName among the matching rows, typed as functionByCriteria returns
     * it.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of _columnName among the matching rows, typed as functionByCriteria returns
     * it.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes a value from SequenceGeneratorManager's default generator for sequence
     * CENOPE_SEQ_INCI_COMENTARIOS on the given connection and stores it as the id. That marks the
     * id Modified and non-null, so the next insert writes it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdInciComentario(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INCI_COMENTARIOS", this.getClass().getName(), _connection));
    }

    /**
     * Works like newId(Connection) but borrows a connection from the Pool singleton and hands it
     * back afterwards, even when the generator throws.
     */
    public void newId() throws SQLException {

        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                // Only a connection actually obtained is handed back, since getConnection may
                // throw before conn is assigned.
                refPool.freeConnection(conn);
            }

        }

    }

    /**
     * Iterator over a query's ResultSet that builds one CenopeInciComentarios per row. It holds
     * the ResultSet, and through it the Statement, until close is called.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        /**
         * Look-ahead flag: true while the cursor sits on a row not yet handed out.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            super();
            rs = _rs;
            // Advances once at construction so that hasNext can answer without moving the cursor.
            // An empty result makes hasNext false from the start.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances and records whether another row exists. Past the
         * end it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeInciComentarios myCenopeInciComentarios = new CenopeInciComentarios();
                myCenopeInciComentarios.loadResultSet(rs);
                // The object is fully loaded before the cursor moves, since loadResultSet reads
                // whatever row the cursor is on.
                ne = rs.next();
                return myCenopeInciComentarios;
            } else {
                throw new NoSuchElementException();
            }

        }

        /**
         * Gets the Statement from rs first and then closes both. Call it when finished, including
         * when iteration stops early.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}
