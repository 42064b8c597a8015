/*
 * Maps one row of table CENOPE_DELI_EQUIPO_OL to a mutable bean and runs its SQL: insert, update
 * and delete of one record, plus static read, search, count, sum, max and min queries. Each of the
 * eleven columns has a value field, a Null flag and a Modified flag. Every setter raises the
 * Modified flag. Successful insert and update and every loadResultSet clear those flags, while
 * delete raises them all. Insert and update build their column lists only from flagged columns,
 * and they always add OPTIMIST_LOCK. That lock column gives optimistic locking: inserts store 1,
 * update and delete require the stored lock to equal the bean's, and update advances it. Query
 * results pass through loadResultSet, either eagerly into a Vector or lazily through the nested
 * iterator, which the caller must close.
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
 * A new instance reports every column as null and unmodified, so an insert issued before any
 * setter writes only the OPTIMIST_LOCK column.
 */
public class CenopeDeliEquipoOl {

    /**
     * The placeholder order here is the order insertAll binds: the key first and OPTIMIST_LOCK
     * last. This differs from the field declaration order, where the lock sits before
     * ID_DELI_DESCARGOS.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_EQUIPO_OL(ID_DELI_EQUIPO_OL,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DELI_DESCARGOS,NUMERO,NOMBRE,EMPRESA,TELEFONO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Both conditions must match for the row to go, so a bean holding a lock value other than the
     * stored one deletes nothing, and delete then throws GcgcCorruptedRegisterException.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_EQUIPO_OL WHERE ID_DELI_EQUIPO_OL=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column, which loadResultSet then reads by name. A key with no row gives an
     * empty result, and read turns that into null.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_EQUIPO_OL WHERE ID_DELI_EQUIPO_OL=?";

    /**
     * Identifier of the table...
     * Primary Key
     * Primary Key of the table
     * AutoNumeric
     * Data type: long.
     */
    private long idDeliEquipoOl;
    /**
     * Starts true, so a fresh bean reads as null for this column until a setter or loadResultSet
     * runs. Every other Null flag in the class follows the same pattern.
     */
    private boolean idDeliEquipoOlNull = true;
    /**
     * Tells insert and update whether to include this column. Every setter and setNull method sets
     * it, and resetModifiedFlags clears it. All the other Modified flags follow the same rule.
     */
    private boolean idDeliEquipoOlModified = false;
    /**
     * Program that made the last update in the register...
     * Nullable column
     * Data type: String.
     */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    /**
     * User that made the last update in the register...
     * Nullable column
     * Data type: String.
     */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Date when the register was created...
     * Nullable column
     * Data type: Date.
     */
    private java.sql.Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    /**
     * Date when the register was updated...
     * Nullable column
     * Data type: Date.
     */
    private java.sql.Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    /**
     * Field used for OptimisticLock control
     * Nullable column
     * Data type: long.
     */
    private long optimistLock;
    /**
     * insert and insertAll call setOptimistLock(1), so after either write this flag is false even
     * if it started true.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /**
     * Identifier of the table...
     * Foreign Key
     * Data type: long.
     */
    private long idDeliDescargos;
    private boolean idDeliDescargosNull = true;
    private boolean idDeliDescargosModified = false;
    /**
     * Nullable column
     * Data type: long.
     */
    private long numero;
    private boolean numeroNull = true;
    private boolean numeroModified = false;
    /**
     * Nullable column
     * Data type: String.
     */
    private String nombre;
    private boolean nombreNull = true;
    private boolean nombreModified = false;
    /**
     * Nullable column
     * Data type: String.
     */
    private String empresa;
    private boolean empresaNull = true;
    private boolean empresaModified = false;
    /**
     * Telefono del operador de linea
     * Nullable column
     * Data type: String.
     */
    private String telefono;
    private boolean telefonoNull = true;
    private boolean telefonoModified = false;

    /**
     * Identifier of the table...
     * Primary Key
     * Primary Key of the table
     * AutoNumeric
     * Data type: long.
     */
    public long getIdDeliEquipoOl() {
        return this.idDeliEquipoOl;
    }

    /**
     * Marks the column modified and non-null. newId calls this with the value it obtains from the
     * sequence generator.
     */
    public void setIdDeliEquipoOl(long _idDeliEquipoOl) {
        this.idDeliEquipoOl = _idDeliEquipoOl;
        this.idDeliEquipoOlModified = true;
        this.idDeliEquipoOlNull = false;
    }

    /**
     * Stores 0 as a placeholder but flags the column null, so insert and update bind SQL NULL
     * rather than 0 for it.
     */
    public void setNullIdDeliEquipoOl() {
        this.idDeliEquipoOl = 0L;
        this.idDeliEquipoOlModified = true;
        this.idDeliEquipoOlNull = true;
    }

    /**
     * Sum of the information of the field.
     */
    public static double sumIdDeliEquipoOl(Connection _connection,
                                           String _where) throws SQLException {
        // Adds up the key column across the rows matching _where. See sumByCriteria for what an
        // empty match yields.
        return sumByCriteria(_connection, _where, "ID_DELI_EQUIPO_OL");
    }

    /**
     * This is the only way to tell a SQL NULL key from a key of 0, since getIdDeliEquipoOl returns
     * 0 in both cases.
     */
    public boolean isNullIdDeliEquipoOl() {
        return this.idDeliEquipoOlNull;
    }

    /**
     * Program that made the last update in the register...
     * Nullable column
     * Data type: String.
     */
    public String getUpdateProgram() {
        // A null field and the four-letter text "null" both come back as an empty string. Only
        // isNullUpdateProgram shows whether the column is really SQL NULL.
        if (this.updateProgram == null) {
            return "";
        }

        if (this.updateProgram.equals("null")) {
            return "";
        }

        return this.updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        // The flag is derived from the argument, so passing null here has the same effect as
        // calling setNullUpdateProgram.
        this.updateProgramNull = (this.updateProgram == null) ? true : false;
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    /**
     * User that made the last update in the register...
     * Nullable column
     * Data type: String.
     */
    public String getUpdateUser() {
        if (this.updateUser == null) {
            return "";
        }

        if (this.updateUser.equals("null")) {
            return "";
        }

        return this.updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null) ? true : false;
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    /**
     * Date when the register was created...
     * Nullable column
     * Data type: Date.
     */
    public java.sql.Date getCreateDate() {
        // Returns the stored Date object itself, or null when the column is null.
        return this.createDate;
    }

    /**
     * Sets the date with its time part removed.
     */
    public void setCreateDate(java.sql.Date _createDate) {
        // The field takes whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the Null
        // flag follows that result rather than the raw argument.
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null) ? true : false;
    }

    /**
     * Sets the date keeping both the date and the time.
     */
    public void setCreateDateExtended(java.sql.Date _createDate) {
        // copy uses this variant so that a duplicated bean keeps the exact millisecond value, time
        // of day included.
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null) ? true : false;
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    /**
     * Date when the register was updated...
     * Nullable column
     * Data type: Date.
     */
    public java.sql.Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Sets the date with its time part removed.
     */
    public void setUpdateDate(java.sql.Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null) ? true : false;
    }

    /**
     * Sets the date keeping both the date and the time.
     */
    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null) ? true : false;
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }

    /**
     * Field used for OptimisticLock control
     * Nullable column
     * Data type: long.
     */
    public long getOptimistLock() {
        // Holds the lock value last read or written. update and delete send it as the expected
        // value in their WHERE clauses, so a value that differs from the stored row makes them
        // match nothing.
        return this.optimistLock;
    }

    /**
     * Marks the lock non-null. insert, insertAll and update call this themselves so the bean stays
     * in step with the row they wrote.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Leaves the value at 0, and update and delete then bind that 0 as the expected lock.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sum of the information of the field.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Identifier of the table...
     * Foreign Key
     * Data type: long.
     */
    public long getIdDeliDescargos() {
        return this.idDeliDescargos;
    }

    public void setIdDeliDescargos(long _idDeliDescargos) {
        this.idDeliDescargos = _idDeliDescargos;
        this.idDeliDescargosModified = true;
        this.idDeliDescargosNull = false;
    }

    public void setNullIdDeliDescargos() {
        this.idDeliDescargos = 0L;
        this.idDeliDescargosModified = true;
        this.idDeliDescargosNull = true;
    }

    /**
     * Sum of the information of the field.
     */
    public static double sumIdDeliDescargos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
    }

    public boolean isNullIdDeliDescargos() {
        return this.idDeliDescargosNull;
    }

    /**
     * Nullable column
     * Data type: long.
     */
    public long getNumero() {
        return this.numero;
    }

    public void setNumero(long _numero) {
        this.numero = _numero;
        this.numeroModified = true;
        this.numeroNull = false;
    }

    public void setNullNumero() {
        this.numero = 0L;
        this.numeroModified = true;
        this.numeroNull = true;
    }

    /**
     * Sum of the information of the field.
     */
    public static double sumNumero(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUMERO");
    }

    public boolean isNullNumero() {
        return this.numeroNull;
    }

    /**
     * Nullable column
     * Data type: String.
     */
    public String getNombre() {
        if (this.nombre == null) {
            return "";
        }

        if (this.nombre.equals("null")) {
            return "";
        }

        return this.nombre;
    }

    public void setNombre(String _nombre) {
        this.nombre = _nombre;
        this.nombreModified = true;
        this.nombreNull = (this.nombre == null) ? true : false;
    }

    public void setNullNombre() {
        this.nombre = null;
        this.nombreModified = true;
        this.nombreNull = true;
    }

    public boolean isNullNombre() {
        return this.nombreNull;
    }

    /**
     * Nullable column
     * Data type: String.
     */
    public String getEmpresa() {
        if (this.empresa == null) {
            return "";
        }

        if (this.empresa.equals("null")) {
            return "";
        }

        return this.empresa;
    }

    public void setEmpresa(String _empresa) {
        this.empresa = _empresa;
        this.empresaModified = true;
        this.empresaNull = (this.empresa == null) ? true : false;
    }

    public void setNullEmpresa() {
        this.empresa = null;
        this.empresaModified = true;
        this.empresaNull = true;
    }

    public boolean isNullEmpresa() {
        return this.empresaNull;
    }

    /**
     * Telefono del operador de linea
     * Nullable column
     * Data type: String.
     */
    public String getTelefono() {
        if (this.telefono == null) {
            return "";
        }

        if (this.telefono.equals("null")) {
            return "";
        }

        return this.telefono;
    }

    public void setTelefono(String _telefono) {
        this.telefono = _telefono;
        this.telefonoModified = true;
        this.telefonoNull = (this.telefono == null) ? true : false;
    }

    public void setNullTelefono() {
        this.telefono = null;
        this.telefonoModified = true;
        this.telefonoNull = true;
    }

    public boolean isNullTelefono() {
        return this.telefonoNull;
    }

    /**
     * <p>
     * Returns a new bean holding a copy of the current values
     * </p>
     */
    public CenopeDeliEquipoOl copy() {
        // Every branch goes through the public setters, so every Modified flag on the copy is true
        // whatever the source's flags were. Inserting the copy therefore writes every data column,
        // with the lock reset to 1.
        CenopeDeliEquipoOl newObj = new CenopeDeliEquipoOl();

        if (this.idDeliEquipoOlNull) {
            // Null columns are copied through setNull, so the copy keeps SQL NULL instead of a 0
            // placeholder that is flagged non-null.
            newObj.setNullIdDeliEquipoOl();
        } else {
            newObj.setIdDeliEquipoOl(this.getIdDeliEquipoOl());
        }

        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }

        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.idDeliDescargosNull) {
            newObj.setNullIdDeliDescargos();
        } else {
            newObj.setIdDeliDescargos(this.getIdDeliDescargos());
        }

        if (this.numeroNull) {
            newObj.setNullNumero();
        } else {
            newObj.setNumero(this.getNumero());
        }

        if (this.nombreNull) {
            newObj.setNullNombre();
        } else {
            newObj.setNombre(this.getNombre());
        }

        if (this.empresaNull) {
            newObj.setNullEmpresa();
        } else {
            newObj.setEmpresa(this.getEmpresa());
        }

        if (this.telefonoNull) {
            newObj.setNullTelefono();
        } else {
            newObj.setTelefono(this.getTelefono());
        }

        return newObj;
    }

    /**
     * <p>
     * Reset the modified flags only. Leaves with the same content
     * </p>
     */
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet. A
        // bean that is loaded and then saved therefore writes only the columns set after loading.
        this.idDeliEquipoOlModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.optimistLockModified = false;
        this.idDeliDescargosModified = false;
        this.numeroModified = false;
        this.nombreModified = false;
        this.empresaModified = false;
        this.telefonoModified = false;
    }

    /**
     * <p>
     * Set the modified flags only. Leaves with the same content
     * </p>
     */
    protected void setModifiedFlags() {
        // delete calls this so that the same bean, if inserted again, writes every column rather
        // than none.
        this.idDeliEquipoOlModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.optimistLockModified = true;
        this.idDeliDescargosModified = true;
        this.numeroModified = true;
        this.nombreModified = true;
        this.empresaModified = true;
        this.telefonoModified = true;
    }

    /**
     * <p>
     * Execute Insert with explicit update of the fields that were modified.
     * </p>
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Placeholders are numbered from 1 and advance once per bound column, in the same order
        // the columns are appended below. Reordering one block without the other binds values to
        // the wrong columns.
        int iIndex = 1;
        // Add the fields that were modified. Dynamic SQL
        StringBuffer strColumns = new StringBuffer(11 * 14);
        StringBuffer strValues = new StringBuffer(11 * 3);
        // Starts as a space and becomes a comma after the first column, so the list needs no
        // trailing-comma cleanup. Example: with only NOMBRE and TELEFONO modified, the columns
        // become "NOMBRE","TELEFONO","OPTIMIST_LOCK" and the values become ?,?,?.
        char cFirstTime = ' ';

        // Add columns to insert
        if (this.idDeliEquipoOlModified) {
            strColumns.append(cFirstTime);
            // Column names are written in double quotes, which standard SQL treats as
            // case-sensitive identifiers. The update statement writes the same names unquoted.
            strColumns.append('"');
            strColumns.append("ID_DELI_EQUIPO_OL");
            strColumns.append('"');
            // strValues receives the same separator and one placeholder per column, so the
            // placeholder count always equals the column count.
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.idDeliDescargosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DELI_DESCARGOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.numeroModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUMERO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.nombreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NOMBRE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.empresaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMPRESA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Add columns to insert
        if (this.telefonoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TELEFONO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The optimistic lock column is always inserted
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DELI_EQUIPO_OL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        try {
            // The SQL text changes with the set of Modified flags, so each distinct combination is
            // a different statement to the driver.
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idDeliEquipoOlModified) {
                // A modified column whose Null flag is set binds SQL NULL. NUMERIC is the type
                // used for every long column in this class.
                if (this.idDeliEquipoOlNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeliEquipoOl);
                }

                iIndex++;
            }

            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }

                iIndex++;
            }

            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }

                iIndex++;
            }

            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Dates are bound as Timestamps built from their milliseconds, so any time
                    // part kept by the Extended setters reaches the database.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                }

                iIndex++;
            }

            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                }

                iIndex++;
            }

            if (this.idDeliDescargosModified) {
                if (this.idDeliDescargosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeliDescargos);
                }

                iIndex++;
            }

            if (this.numeroModified) {
                if (this.numeroNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numero);
                }

                iIndex++;
            }

            if (this.nombreModified) {
                if (this.nombreNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.nombre);
                }

                iIndex++;
            }

            if (this.empresaModified) {
                if (this.empresaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.empresa);
                }

                iIndex++;
            }

            if (this.telefonoModified) {
                if (this.telefonoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.telefono);
                }

                iIndex++;
            }

            // New records start with optimistic lock 1
            ps.setLong(iIndex, 1L);
            // The bean takes lock 1 before executeUpdate runs. If the statement throws, the bean
            // already holds 1, but its Modified flags stay set because the reset below is never
            // reached.
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            // Close in case of error
            if (ps != null) {
                ps.close();
            }
        }

        // Clear the modified flags
        this.resetModifiedFlags();
        // The method always returns true once it gets this far; any failure surfaces as a
        // SQLException instead.
        return true;
    }

    /**
     * Execute Insert without checking the fields that were modified.
     **/
    public boolean insertAll(Connection _connection) throws SQLException {
        // Binds all eleven placeholders of SQL_INSERT_ALL in their fixed order, ignoring the
        // Modified flags. Only the Null flags decide between setNull and the value.
        int iIndex = 1;
        PreparedStatement ps = null;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (this.idDeliEquipoOlNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeliEquipoOl);
            }

            iIndex++;

            if (this.updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }

            iIndex++;

            if (this.updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }

            iIndex++;

            if (this.createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
            }

            iIndex++;

            if (this.updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
            }

            iIndex++;

            if (this.idDeliDescargosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeliDescargos);
            }

            iIndex++;

            if (this.numeroNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numero);
            }

            iIndex++;

            if (this.nombreNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.nombre);
            }

            iIndex++;

            if (this.empresaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.empresa);
            }

            iIndex++;

            if (this.telefonoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.telefono);
            }

            iIndex++;

            // New records start with optimistic lock 1
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            // Close in case of error
            if (ps != null) {
                ps.close();
            }
        }

        // Clear the modified flags
        this.resetModifiedFlags();
        // As with insert, success returns true, clears the Modified flags and leaves the bean
        // holding lock 1.
        return true;
    }

    /**
     * Execute Update with explicit update of the fields that were modified.
     * Updates also the optimistLock field. It always includes in the where the check for the optimistLock
     **/
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // iIndex first walks the SET placeholders, then the new lock, then the two WHERE
        // placeholders for the key and the old lock.
        int iIndex = 1;
        // Holds the value written to OPTIMIST_LOCK. It becomes the bean's lock only after the row
        // update succeeds.
        long lNextOptimistLock = 1L;
        // Add the fields that were modified. Dynamic SQL
        StringBuffer strSet = new StringBuffer(11 * 16);
        char cFirstTime = ' ';
        // Only the ten data-column blocks below set this. An update with none of them modified
        // sends no SQL, keeps the lock as it is and still returns true.
        boolean hasColumnToUpdate = false;

        // Add columns to update
        if (this.idDeliEquipoOlModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DELI_EQUIPO_OL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.idDeliDescargosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DELI_DESCARGOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.numeroModified) {
            strSet.append(cFirstTime);
            strSet.append("NUMERO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.nombreModified) {
            strSet.append(cFirstTime);
            strSet.append("NOMBRE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.empresaModified) {
            strSet.append(cFirstTime);
            strSet.append("EMPRESA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Add columns to update
        if (this.telefonoModified) {
            strSet.append(cFirstTime);
            strSet.append("TELEFONO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The optimistic lock column is always updated
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // Only done when at least one column changed
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(50 + strSet.length() + 29);
            strSentence.append("UPDATE CENOPE_DELI_EQUIPO_OL SET ");
            strSentence.append(strSet);
            // The lock check in WHERE is what detects a concurrent change. If another session has
            // already advanced the row's lock, no row matches.
            strSentence.append(" WHERE ID_DELI_EQUIPO_OL=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // The binding order mirrors the SET order built above, and iIndex advances only
                // for columns that were appended.
                if (this.idDeliEquipoOlModified) {
                    if (this.idDeliEquipoOlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeliEquipoOl);
                    }

                    iIndex++;
                }

                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }

                    iIndex++;
                }

                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }

                    iIndex++;
                }

                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                              new java.sql.Timestamp(this.createDate.getTime()));
                    }

                    iIndex++;
                }

                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,
                                              new java.sql.Timestamp(this.updateDate.getTime()));
                    }

                    iIndex++;
                }

                if (this.idDeliDescargosModified) {
                    if (this.idDeliDescargosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeliDescargos);
                    }

                    iIndex++;
                }

                if (this.numeroModified) {
                    if (this.numeroNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.numero);
                    }

                    iIndex++;
                }

                if (this.nombreModified) {
                    if (this.nombreNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.nombre);
                    }

                    iIndex++;
                }

                if (this.empresaModified) {
                    if (this.empresaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.empresa);
                    }

                    iIndex++;
                }

                if (this.telefonoModified) {
                    if (this.telefonoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.telefono);
                    }

                    iIndex++;
                }

                // Next optimistic lock value, wrapping back to 1 after 99
                if (this.optimistLock < 99L) {
                    // Example: a bean read with lock 42 sends 43 in SET and 42 in WHERE, while a
                    // bean holding 99 sends 1.
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key comes from the bean's current field and is bound after the new lock to
                // follow the WHERE order.
                psUpdate.setLong(iIndex, this.idDeliEquipoOl);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                // No row updated: the record was changed or removed by someone else
                if (psUpdate.executeUpdate() == 0) {
                    // When this throws, the bean's lock and Modified flags stay unchanged, so it
                    // still holds the values the caller tried to save.
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_EQUIPO_OL");
                }
            } finally {
                // Close in case of error
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // Set the optimistLock to the one updated in the DB
            setOptimistLock(lNextOptimistLock);
            // Clear the modified flags
            this.resetModifiedFlags();
        }

        // Returns true both after a write and when there was nothing to write.
        return true;
    }

    /**
     * Execute Delete. Deletes based on the Primary Key
     * Also checks for the OptimisticLock
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Uses the bean's key and lock as they currently stand. If another session has updated the
        // row since it was read, the locks differ and nothing is deleted.
        int iIndex = 1;
        PreparedStatement ps = null;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idDeliEquipoOl);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            // Zero rows means either the key is absent or the lock no longer matches, and this
            // single exception reports both cases.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_EQUIPO_OL");
            }
        } finally {
            // Close in case of error
            if (ps != null) {
                ps.close();
            }
        }

        // Mark every field as modified so a later insert writes all of them
        this.setModifiedFlags();
        // The field values stay in the bean after the row is gone.
        return true;
    }

    /**
     * <p>
     * Read a record from the database. Static method which return a new object. Only valid for Primary Keys
     * </p>
     */
    public static CenopeDeliEquipoOl read(Connection _connection, long _idDeliEquipoOl) throws SQLException {
        // The bean is created first and replaced by null when no row matches, so callers must
        // check the result for null.
        CenopeDeliEquipoOl refCenopeDeliEquipoOl = new CenopeDeliEquipoOl();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDeliEquipoOl);
        iIndex++;
        rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeDeliEquipoOl.loadResultSet(rs);
        } else {
            // No data found with that id
            refCenopeDeliEquipoOl = null;
        }

        // Closing the statement also closes the ResultSet it produced, as JDBC specifies.
        ps.close();
        return refCenopeDeliEquipoOl;
    }

    /**
     * <p>
     * Load the data from the server with the information in the result set
     * </p>
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Each get call is followed at once by wasNull, which reports on the most recent column
        // read. Placing another read between the two would set the wrong Null flag.
        this.idDeliEquipoOl = _rs.getLong("ID_DELI_EQUIPO_OL");
        this.idDeliEquipoOlNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();

        // getDate is called a second time inside the branch. Because wasNull then refers to that
        // latest read, the flag below is correct in both branches.
        if (_rs.getDate("CREATE_DATE") != null) {
            // Builds a new java.sql.Date from the driver value's milliseconds.
            this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }

        this.createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }

        this.updateDateNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idDeliDescargos = _rs.getLong("ID_DELI_DESCARGOS");
        this.idDeliDescargosNull = _rs.wasNull();
        this.numero = _rs.getLong("NUMERO");
        this.numeroNull = _rs.wasNull();
        this.nombre = _rs.getString("NOMBRE");
        this.nombreNull = _rs.wasNull();
        this.empresa = _rs.getString("EMPRESA");
        this.empresaNull = _rs.wasNull();
        this.telefono = _rs.getString("TELEFONO");
        this.telefonoNull = _rs.wasNull();
        // Clear the modified flags
        this.resetModifiedFlags();
    }

    /**
     * <p>
     * Gets a set of objects that meet the criteria
     * </p>
     */
    public static Vector search(Connection _connection,
                                String _where,
                                String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DELI_EQUIPO_OL ";

        // _where is inserted after WHERE unchanged, so it must be a complete SQL condition on
        // column names, such as NUMERO = 3. A null or blank value adds no filter, and every row is
        // returned.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            // _sort is likewise inserted after ORDER BY as given, for example NOMBRE DESC.
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDeliEquipoOles = new Vector();

        CenopeDeliEquipoOl myCenopeDeliEquipoOl;

        // Every row becomes its own bean before the method returns, so the whole result is held in
        // memory at once. searchIterator reads rows one at a time instead.
        while (ls_rs.next()) {
            myCenopeDeliEquipoOl = new CenopeDeliEquipoOl();
            // loadResultSet also clears the Modified flags, so each returned bean starts with none
            // set.
            myCenopeDeliEquipoOl.loadResultSet(ls_rs);
            myCenopeDeliEquipoOles.addElement(myCenopeDeliEquipoOl);
        }

        ls_rs.close();
        myStatement.close();
        // The Vector is empty, not null, when nothing matches.
        return myCenopeDeliEquipoOles;
    }

    /**
     * <p>
     * Creates an iterator to iterate over the result set obtained from the sql
     * </p>
     */
    public static ISQLIterator searchIterator(Connection _connection,
                                              String _where,
                                              String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DELI_EQUIPO_OL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

        // The statement stays open because the iterator keeps reading from it. The caller must
        // call close on the returned iterator, which closes both the ResultSet and this statement.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row.
        ISQLIterator itCenopeDeliEquipoOles = new CenopeDeliEquipoOl.SQLIterator(ls_rs);
        return itCenopeDeliEquipoOles;
    }

    /**
     * <p>
     * Do a count of the database with the criteria sent as params
     * </p>
     */
    public static long countByCriteria(Connection _connection,
                                       String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_EQUIPO_OL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so next is called without checking its result.
        // With no matches the count is 0.
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * <p>
     * Sum the column over the records that meet the criteria sent as params
     * </p>
     */
    private static double sumByCriteria(Connection _connection,
                                        String _where,
                                        String _columnName) throws
            SQLException {
        // _columnName is inserted unquoted. The public sum methods pass fixed column names.
        String query = "SELECT SUM(" + _columnName +
                       ") AS SUMATORY FROM CENOPE_DELI_EQUIPO_OL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // SUM returns a single row. Over zero rows its value is SQL NULL, which getDouble reads as
        // 0.0, so an empty match looks the same as a real sum of zero.
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * <p>
     * This function get a value of the database based on a function and columnName and the criteria sent
     * </p>
     * @param _function SQL aggregate function to apply, such as MAX or MIN
     * @return A Double for numeric results, a Date for timestamps, otherwise the value as returned by the driver
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function) throws
            SQLException {
        // _function and _columnName are both inserted into the SELECT. For example, MAX with
        // NUMERO produces SELECT MAX(NUMERO) AS CALCULATION.
        String query = "SELECT " + _function + "(" + _columnName +
                       ") AS CALCULATION FROM CENOPE_DELI_EQUIPO_OL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            // getObject gives null when the aggregate is SQL NULL, as with MAX over no rows, and
            // that null is returned as is.
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal) {
                // A BigDecimal result is converted to a Double through doubleValue.
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                // A Timestamp becomes a java.sql.Date carrying the same milliseconds, so the time
                // part survives inside the Date object.
                obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * <p>
     * Get the maximum value of the column for the records that meet the criteria sent
     * </p>
     */
    public static Object maxByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        // Callers must cast the result. For a VARCHAR column such as NOMBRE, the value is the
        // String that JDBC getObject returns.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * <p>
     * Get the minimum value of the column for the records that meet the criteria sent
     * </p>
     */
    public static Object minByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * <p>
     * Generate a new primary key from the CENOPE_SEQ_DELI_EQUIPO_OL sequence
     * </p>
     */
    public void newId(Connection _connection) throws SQLException {
        // Passes the sequence name and this class's name to the default generator of
        // SequenceGeneratorManager. The result goes through setIdDeliEquipoOl, so the key is
        // flagged modified and included by the next insert.
        this.setIdDeliEquipoOl(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                "CENOPE_SEQ_DELI_EQUIPO_OL", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the Pool singleton and hands it back in finally, even if sequence
     * generation throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }

    }

    // ISQLIterator interface
    protected static class SQLIterator implements ISQLIterator {
        /**
         * While ne is true, this is positioned on the row that next() will load.
         */
        ResultSet rs;
        /**
         * True while rs sits on a row not yet returned. The constructor sets it, and each call to
         * next refreshes it.
         */
        boolean ne;

        /**
         * Constructor
         *
         * @param _rs result set of the query
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // Reading one row ahead lets hasNext answer without touching the ResultSet.
            this.ne = rs.next();
        }

        /**
         * Returns true if there are more elements on the iterator
         *
         * @return should have one more element <code>true</code> otherwise <code>false</code>
         */
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Next element of the iteration
         *
         * @return an object with the instance of CenopeDeliEquipoOl of the current iteration
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeDeliEquipoOl myCenopeDeliEquipoOl = new CenopeDeliEquipoOl();
                myCenopeDeliEquipoOl.loadResultSet(this.rs);
                // The cursor advances only after loading, so the bean is built from the current
                // row before it moves.
                this.ne = rs.next();
                return myCenopeDeliEquipoOl;
            }

            // Thrown once no prefetched row remains, which matches the java.util.Iterator
            // convention.
            throw new NoSuchElementException();
        }

        /**
         * Close the resources associated with the iterator
         *
         */
        @Override
        public void close() throws SQLException {
            // The statement is fetched before rs is closed, because calling methods on a closed
            // ResultSet throws SQLException under JDBC. Closing both releases what searchIterator
            // left open.
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
