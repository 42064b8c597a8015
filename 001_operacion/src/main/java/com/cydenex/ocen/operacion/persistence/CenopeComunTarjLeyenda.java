/*
 * Maps one row of table CENOPE_COMUN_TARJ_LEYENDA onto an object that keeps, for each column, a
 * value, a null flag and a modified flag. Setters mark a column modified and record whether it is
 * null; insert and update build their SQL from the modified columns only, bind parameters in the
 * same column order, and clear the flags once the statement succeeds, while loadResultSet fills
 * every field from a row and also clears them. OPTIMIST_LOCK works as a version number: inserts
 * write 1, and update and delete match both ID_LEYENDA and the current lock, throwing
 * GcgcCorruptedRegisterException when no row matches. Static helpers run SELECT, COUNT, SUM, MAX
 * and MIN with WHERE and ORDER BY text supplied by the caller, and newId takes the key from a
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
 * JAVA Table Mapping code.<p>
 */
public class CenopeComunTarjLeyenda
{
        // Constructors
    public CenopeComunTarjLeyenda()
    {
    }

    // fields
    // Primary key.
        private long                 idLeyenda;
        /**
         * Each column has three fields: the value, a Null flag that starts true so a fresh object
         * reads as all-NULL, and a Modified flag that starts false; insert and update write only
         * columns whose Modified flag is set, and the Null flag decides whether NULL or the value
         * is bound.
         */
        private boolean              idLeyendaNull               = true;
        private boolean              idLeyendaModified           = false;
        /**
         * Held as java.sql.Date, but insert and update bind it as a Timestamp built from its
         * millisecond value.
         */
        private Date                 createDate;
        private boolean              createDateNull              = true;
        private boolean              createDateModified          = false;
        private String               updateUser;
        private boolean              updateUserNull              = true;
        private boolean              updateUserModified          = false;
        private String               updateProgram;
        private boolean              updateProgramNull           = true;
        private boolean              updateProgramModified       = false;
        /**
         * Version counter of the row; insert sets it to 1, update moves it to the next value in
         * the cycle 1..99, and update and delete only touch the row whose stored lock equals this
         * value.
         */
        private long                 optimistLock;
        private boolean              optimistLockNull            = true;
        private boolean              optimistLockModified        = false;
        private long                 idSecuencialElementos;
        private boolean              idSecuencialElementosNull   = true;
        private boolean              idSecuencialElementosModified = false;
        /**
         * Both timestamp columns keep the Timestamp object handed to the setter or read from the
         * result set, without conversion.
         */
        private Timestamp            fechaInicialTs;
        private boolean              fechaInicialTsNull          = true;
        private boolean              fechaInicialTsModified      = false;
        private Timestamp            fechaFinalTs;
        private boolean              fechaFinalTsNull            = true;
        private boolean              fechaFinalTsModified        = false;
        private String               codDocum;
        private boolean              codDocumNull                = true;
        private boolean              codDocumModified            = false;
        private String               valor;
        private boolean              valorNull                   = true;
        private boolean              valorModified               = false;
        private long                 idComunModulos;
        private boolean              idComunModulosNull          = true;
        private boolean              idComunModulosModified      = false;

    // Methods

    public    long getIdLeyenda()
        {
                // Returns 0 both for a stored 0 and for NULL; isNullIdLeyenda is the only way to
                // tell them apart.
                return idLeyenda;
        }

    /**
     * Setting the key marks it modified, so insert writes it and update puts it into the SET list
     * as well; the WHERE of update and delete also reads this field, so it must hold the key of
     * the stored row when those run.
     */
    public    void setIdLeyenda(long _idLeyenda)
        {
                idLeyenda = _idLeyenda;
                idLeyendaModified = true;
                idLeyendaNull = false;
        }

    /**
     * Stores 0 as a placeholder but flags the column as null, so insert and update bind SQL NULL
     * for it, not 0.
     */
    public    void setNullIdLeyenda()
        {
                idLeyenda = 0;
                idLeyendaModified = true;
                idLeyendaNull = true;
        }

    /**
     * Sums ID_LEYENDA over the rows matching the WHERE text through sumByCriteria; with no
     * matching rows the SQL SUM is NULL and the result comes back as 0.
     */
    public    static double sumIdLeyenda(Connection _connection, String _where) throws SQLException
        {
            return sumByCriteria(_connection, _where, "ID_LEYENDA");
        }

    public    boolean isNullIdLeyenda()
        {
            return idLeyendaNull;
        }


    /**
     * Returns the stored Date reference itself, so changing that object changes this entity's
     * value without setting the modified flag.
     */
    public    Date getCreateDate()
        {
                return createDate;
        }

    /**
     * The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
     * the null flag follows that result rather than the argument.
     */
    public    void setCreateDate(Date _createDate)
        {
                createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
                createDateModified = true;
                createDateNull = (createDate==null);
        }

    /**
     * Stores the Date exactly as given, without the conversion that setCreateDate applies; copy
     * uses this so the copy keeps the same value.
     */
    public    void setCreateDateExtended(Date _createDate)
        {
                createDate = _createDate;
                createDateModified = true;
                createDateNull = (createDate==null);
        }

    public    void setNullCreateDate()
        {
                createDate = null;
                createDateModified = true;
                createDateNull = true;
        }

    /**
     * Reports the null flag, which setCreateDate derives from the converted value.
     */
    public    boolean isNullCreateDate()
        {
            return createDateNull;
        }


    /**
     * Returns an empty string both for null and for the literal text "null"; for example
     * setUpdateUser("null") leaves isNullUpdateUser false, yet this getter returns "", and insert
     * still binds the text "null".
     */
    public    String getUpdateUser()
        {
                if (updateUser == null) return "";
                if (updateUser.equals("null")) return "";
                return updateUser;
        }

    /**
     * A null argument sets the null flag, so insert and update bind SQL NULL of type VARCHAR.
     */
    public    void setUpdateUser(String _updateUser)
        {
                updateUser = _updateUser;
                updateUserModified = true;
                updateUserNull = (updateUser==null);
        }

    public    void setNullUpdateUser()
        {
                updateUser = null;
                updateUserModified = true;
                updateUserNull = true;
        }

    public    boolean isNullUpdateUser()
        {
            return updateUserNull;
        }


    /**
     * Same mapping as getUpdateUser: null and the text "null" both read back as "".
     */
    public    String getUpdateProgram()
        {
                if (updateProgram == null) return "";
                if (updateProgram.equals("null")) return "";
                return updateProgram;
        }

    public    void setUpdateProgram(String _updateProgram)
        {
                updateProgram = _updateProgram;
                updateProgramModified = true;
                updateProgramNull = (updateProgram==null);
        }

    public    void setNullUpdateProgram()
        {
                updateProgram = null;
                updateProgramModified = true;
                updateProgramNull = true;
        }

    public    boolean isNullUpdateProgram()
        {
            return updateProgramNull;
        }


    /**
     * Holds the lock value last loaded, inserted or written by update; update and delete compare
     * against it.
     */
    public    long getOptimistLock()
        {
                return optimistLock;
        }

    /**
     * Marks the lock modified, but insert and update never test that flag: they always write the
     * lock themselves, so a value set here only matters as the expected value in the WHERE of
     * update and delete.
     */
    public    void setOptimistLock(long _optimistLock)
        {
                optimistLock = _optimistLock;
                optimistLockModified = true;
                optimistLockNull = false;
        }

    /**
     * After this the field is 0, which is what update and delete will then match against
     * OPTIMIST_LOCK.
     */
    public    void setNullOptimistLock()
        {
                optimistLock = 0;
                optimistLockModified = true;
                optimistLockNull = true;
        }

    /**
     * Sums OPTIMIST_LOCK over matching rows via sumByCriteria.
     */
    public    static double sumOptimistLock(Connection _connection, String _where) throws SQLException
        {
            return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
        }

    public    boolean isNullOptimistLock()
        {
            return optimistLockNull;
        }


    /**
     * Returns 0 when the column is NULL; check isNullIdSecuencialElementos to distinguish.
     */
    public    long getIdSecuencialElementos()
        {
                return idSecuencialElementos;
        }

    public    void setIdSecuencialElementos(long _idSecuencialElementos)
        {
                idSecuencialElementos = _idSecuencialElementos;
                idSecuencialElementosModified = true;
                idSecuencialElementosNull = false;
        }

    public    void setNullIdSecuencialElementos()
        {
                idSecuencialElementos = 0;
                idSecuencialElementosModified = true;
                idSecuencialElementosNull = true;
        }

    /**
     * Sums ID_SECUENCIAL_ELEMENTOS over matching rows via sumByCriteria.
     */
    public    static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
        {
            return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
        }

    public    boolean isNullIdSecuencialElementos()
        {
            return idSecuencialElementosNull;
        }


    /**
     * Returns the stored Timestamp reference, not a copy.
     */
    public    Timestamp getFechaInicialTs()
        {
                return fechaInicialTs;
        }

    /**
     * A null argument flags the column null; otherwise the same Timestamp object is kept and bound
     * directly by insert and update.
     */
    public    void setFechaInicialTs(Timestamp _fechaInicialTs)
        {
                fechaInicialTs = _fechaInicialTs;
                fechaInicialTsModified = true;
                fechaInicialTsNull = (fechaInicialTs==null);
        }

    public    void setNullFechaInicialTs()
        {
                fechaInicialTs = null;
                fechaInicialTsModified = true;
                fechaInicialTsNull = true;
        }

    public    boolean isNullFechaInicialTs()
        {
            return fechaInicialTsNull;
        }


    /**
     * Returns the stored Timestamp reference, not a copy.
     */
    public    Timestamp getFechaFinalTs()
        {
                return fechaFinalTs;
        }

    /**
     * Same handling as setFechaInicialTs: the null flag follows the argument.
     */
    public    void setFechaFinalTs(Timestamp _fechaFinalTs)
        {
                fechaFinalTs = _fechaFinalTs;
                fechaFinalTsModified = true;
                fechaFinalTsNull = (fechaFinalTs==null);
        }

    public    void setNullFechaFinalTs()
        {
                fechaFinalTs = null;
                fechaFinalTsModified = true;
                fechaFinalTsNull = true;
        }

    public    boolean isNullFechaFinalTs()
        {
            return fechaFinalTsNull;
        }


    /**
     * null and the literal text "null" both read back as "".
     */
    public    String getCodDocum()
        {
                if (codDocum == null) return "";
                if (codDocum.equals("null")) return "";
                return codDocum;
        }

    /**
     * A null argument sets the null flag, so NULL of type VARCHAR is bound on write.
     */
    public    void setCodDocum(String _codDocum)
        {
                codDocum = _codDocum;
                codDocumModified = true;
                codDocumNull = (codDocum==null);
        }

    public    void setNullCodDocum()
        {
                codDocum = null;
                codDocumModified = true;
                codDocumNull = true;
        }

    public    boolean isNullCodDocum()
        {
            return codDocumNull;
        }


    /**
     * null and the literal text "null" both read back as "".
     */
    public    String getValor()
        {
                if (valor == null) return "";
                if (valor.equals("null")) return "";
                return valor;
        }

    /**
     * A null argument sets the null flag, so NULL of type VARCHAR is bound on write.
     */
    public    void setValor(String _valor)
        {
                valor = _valor;
                valorModified = true;
                valorNull = (valor==null);
        }

    public    void setNullValor()
        {
                valor = null;
                valorModified = true;
                valorNull = true;
        }

    public    boolean isNullValor()
        {
            return valorNull;
        }


    /**
     * Returns 0 when the column is NULL; check isNullIdComunModulos.
     */
    public    long getIdComunModulos()
        {
                return idComunModulos;
        }

    public    void setIdComunModulos(long _idComunModulos)
        {
                idComunModulos = _idComunModulos;
                idComunModulosModified = true;
                idComunModulosNull = false;
        }

    public    void setNullIdComunModulos()
        {
                idComunModulos = 0;
                idComunModulosModified = true;
                idComunModulosNull = true;
        }

    /**
     * Sums ID_COMUN_MODULOS over matching rows via sumByCriteria.
     */
    public    static double sumIdComunModulos(Connection _connection, String _where) throws SQLException
        {
            return sumByCriteria(_connection, _where, "ID_COMUN_MODULOS");
        }

    public    boolean isNullIdComunModulos()
        {
            return idComunModulosNull;
        }



    /**
     * Builds the copy through its setters, so every column of the new object is marked modified
     * whatever the source flags were; an insert of the copy therefore lists all columns. String
     * columns are copied through their getters, which turn null or "null" into "", and createDate
     * uses the setter that skips the date conversion.
     */
    public    CenopeComunTarjLeyenda copy()
        {
                CenopeComunTarjLeyenda newObj = new CenopeComunTarjLeyenda();
                if (idLeyendaNull)
                    newObj.setNullIdLeyenda();
                else
                    newObj.setIdLeyenda(getIdLeyenda());
                if (createDateNull)
                    newObj.setNullCreateDate();
                else
                    newObj.setCreateDateExtended(getCreateDate());
                if (updateUserNull)
                    newObj.setNullUpdateUser();
                else
                    newObj.setUpdateUser(getUpdateUser());
                if (updateProgramNull)
                    newObj.setNullUpdateProgram();
                else
                    newObj.setUpdateProgram(getUpdateProgram());
                if (optimistLockNull)
                    newObj.setNullOptimistLock();
                else
                    newObj.setOptimistLock(getOptimistLock());
                if (idSecuencialElementosNull)
                    newObj.setNullIdSecuencialElementos();
                else
                    newObj.setIdSecuencialElementos(getIdSecuencialElementos());
                if (fechaInicialTsNull)
                    newObj.setNullFechaInicialTs();
                else
                    newObj.setFechaInicialTs(getFechaInicialTs());
                if (fechaFinalTsNull)
                    newObj.setNullFechaFinalTs();
                else
                    newObj.setFechaFinalTs(getFechaFinalTs());
                if (codDocumNull)
                    newObj.setNullCodDocum();
                else
                    newObj.setCodDocum(getCodDocum());
                if (valorNull)
                    newObj.setNullValor();
                else
                    newObj.setValor(getValor());
                if (idComunModulosNull)
                    newObj.setNullIdComunModulos();
                else
                    newObj.setIdComunModulos(getIdComunModulos());
                return newObj;
        }

    /**
     * Called after a successful insert or update and at the end of loadResultSet, so the object
     * then counts as matching its row and a following update sends nothing until a setter runs.
     */
    protected void resetModifiedFlags()
        {
                idLeyendaModified = false;
                createDateModified = false;
                updateUserModified = false;
                updateProgramModified = false;
                optimistLockModified = false;
                idSecuencialElementosModified = false;
                fechaInicialTsModified = false;
                fechaFinalTsModified = false;
                codDocumModified = false;
                valorModified = false;
                idComunModulosModified = false;
        }

    /**
     * Used by delete so that, once the row is gone, a later insert on the same object writes every
     * column again.
     */
    protected void setModifiedFlags()
        {
                idLeyendaModified = true;
                createDateModified = true;
                updateUserModified = true;
                updateProgramModified = true;
                optimistLockModified = true;
                idSecuencialElementosModified = true;
                fechaInicialTsModified = true;
                fechaFinalTsModified = true;
                codDocumModified = true;
                valorModified = true;
                idComunModulosModified = true;
        }

    /**
     * Writes a new row with only the modified columns plus OPTIMIST_LOCK; columns not listed get
     * whatever the table supplies for them. Example with only ID_LEYENDA and VALOR modified:
     * INSERT INTO CENOPE_COMUN_TARJ_LEYENDA( "ID_LEYENDA","VALOR","OPTIMIST_LOCK") VALUES (
     * ?,?,?), binding the key, the text and 1.
     */
    public boolean insert(Connection _connection) throws SQLException
        {
                // values
                StringBuffer strColumns = new StringBuffer(175);
                StringBuffer strValues = new StringBuffer(33);
                // Separator trick: the first item is preceded by a space and every later one by a
                // comma, so the list never starts or ends with a stray comma.
                char cFirstTime = ' ';
                if (idLeyendaModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("ID_LEYENDA");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (createDateModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("CREATE_DATE");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (updateUserModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("UPDATE_USER");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (updateProgramModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("UPDATE_PROGRAM");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (idSecuencialElementosModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("ID_SECUENCIAL_ELEMENTOS");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (fechaInicialTsModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("FECHA_INICIAL_TS");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (fechaFinalTsModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("FECHA_FINAL_TS");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (codDocumModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_DOCUM");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (valorModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("VALOR");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                if (idComunModulosModified)
                    {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("ID_COMUN_MODULOS");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                                cFirstTime = ',';
                    }
                // OPTIMIST_LOCK is appended unconditionally and last, which is why its parameter
                // is bound after all other columns below.
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("OPTIMIST_LOCK");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                                cFirstTime = ',';

                // The numbers passed to the StringBuffer constructors are only initial capacities;
                // the buffers grow as needed.
                StringBuffer strSentence = new StringBuffer(49 +
                                                            strColumns.length() +
                                                            strValues.length());
                strSentence.append("INSERT INTO " + "CENOPE_COMUN_TARJ_LEYENDA" +
                                   "(");
                strSentence.append(strColumns);
                strSentence.append(") VALUES (");
                strSentence.append(strValues);
                strSentence.append(")");

                PreparedStatement ps = null;
                // Parameter positions are counted as values are bound, so the flag checks below
                // must stay in exactly the same order as the column list built above or values
                // land in the wrong columns.
                int iIndex = 1;

                try
                    {
                        ps = _connection.prepareStatement(strSentence.toString());
                        if (idLeyendaModified)
                            {
                                // set the value of the parameter
                                if (idLeyendaNull)
                                    ps.setNull(iIndex,Types.NUMERIC);
                                else
                                    ps.setLong(iIndex, idLeyenda);
                                ++iIndex;
                            }
                        if (createDateModified)
                            {
                                // set the value of the parameter
                                if (createDateNull)
                                    ps.setNull(iIndex,Types.DATE);
                                else
                                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                                ++iIndex;
                            }
                        if (updateUserModified)
                            {
                                // set the value of the parameter
                                if (updateUserNull)
                                    ps.setNull(iIndex,Types.VARCHAR);
                                else
                                    ps.setString(iIndex, updateUser);
                                ++iIndex;
                            }
                        if (updateProgramModified)
                            {
                                // set the value of the parameter
                                if (updateProgramNull)
                                    ps.setNull(iIndex,Types.VARCHAR);
                                else
                                    ps.setString(iIndex, updateProgram);
                                ++iIndex;
                            }
                        if (idSecuencialElementosModified)
                            {
                                // set the value of the parameter
                                if (idSecuencialElementosNull)
                                    ps.setNull(iIndex,Types.NUMERIC);
                                else
                                    ps.setLong(iIndex, idSecuencialElementos);
                                ++iIndex;
                            }
                        if (fechaInicialTsModified)
                            {
                                // set the value of the parameter
                                if (fechaInicialTsNull)
                                    ps.setNull(iIndex,Types.TIMESTAMP);
                                else
                                    ps.setTimestamp(iIndex, fechaInicialTs);
                                ++iIndex;
                            }
                        if (fechaFinalTsModified)
                            {
                                // set the value of the parameter
                                if (fechaFinalTsNull)
                                    ps.setNull(iIndex,Types.TIMESTAMP);
                                else
                                    ps.setTimestamp(iIndex, fechaFinalTs);
                                ++iIndex;
                            }
                        if (codDocumModified)
                            {
                                // set the value of the parameter
                                if (codDocumNull)
                                    ps.setNull(iIndex,Types.VARCHAR);
                                else
                                    ps.setString(iIndex, codDocum);
                                ++iIndex;
                            }
                        if (valorModified)
                            {
                                // set the value of the parameter
                                if (valorNull)
                                    ps.setNull(iIndex,Types.VARCHAR);
                                else
                                    ps.setString(iIndex, valor);
                                ++iIndex;
                            }
                        if (idComunModulosModified)
                            {
                                // set the value of the parameter
                                if (idComunModulosNull)
                                    ps.setNull(iIndex,Types.NUMERIC);
                                else
                                    ps.setLong(iIndex, idComunModulos);
                                ++iIndex;
                            }
                        // set the optimistLock value
                        ps.setLong(iIndex, 1);
                        setOptimistLock(1);
                        //execute the insert statement
                        ps.executeUpdate();
                    }
                finally
                    {
                        // The statement is closed whether or not executeUpdate throws.
                        if (ps != null) ps.close();
                    }
                // Flags are cleared only after the insert succeeded; if it threw, the same columns
                // stay marked and a retry writes them again.
                resetModifiedFlags();
                // Always returns true; failures reach the caller as SQLException.
                return true;
        }

    /**
     * Writes all eleven columns regardless of modified flags, using the null flags to choose NULL
     * or the value, and sets the lock to 1 like insert. Unlike insert, the column names are not
     * quoted and the timestamps are rebuilt from their millisecond value before binding.
     */
    public boolean insertAll(Connection _connection) throws SQLException
        {
                // The eleven placeholders correspond one-to-one, in order, to the column list, and
                // the bind sequence below follows that same order with OPTIMIST_LOCK last.
                final String SQL_INSERT_ALL = "INSERT INTO " + "CENOPE_COMUN_TARJ_LEYENDA" + "(" + "ID_LEYENDA" + "," + "CREATE_DATE" + "," + "UPDATE_USER" + "," + "UPDATE_PROGRAM" + "," + "ID_SECUENCIAL_ELEMENTOS" + "," + "FECHA_INICIAL_TS" + "," + "FECHA_FINAL_TS" + "," + "COD_DOCUM" + "," + "VALOR" + "," + "ID_COMUN_MODULOS" + "," + "OPTIMIST_LOCK" + ")" + " VALUES(?,?,?,?,?,?,?,?,?,?,?)";
                PreparedStatement ps = null;
                int iIndex = 1;
                try
                    {
                        ps = _connection.prepareStatement(SQL_INSERT_ALL);
                        // set the value of the parameter
                        if (idLeyendaNull)
                            ps.setNull(iIndex,Types.NUMERIC);
                        else
                            ps.setLong(iIndex, idLeyenda);
                        ++iIndex;
                        // set the value of the parameter
                        if (createDateNull)
                            ps.setNull(iIndex,Types.DATE);
                        else
                            ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                        ++iIndex;
                        // set the value of the parameter
                        if (updateUserNull)
                            ps.setNull(iIndex,Types.VARCHAR);
                        else
                            ps.setString(iIndex, updateUser);
                        ++iIndex;
                        // set the value of the parameter
                        if (updateProgramNull)
                            ps.setNull(iIndex,Types.VARCHAR);
                        else
                            ps.setString(iIndex, updateProgram);
                        ++iIndex;
                        // set the value of the parameter
                        if (idSecuencialElementosNull)
                            ps.setNull(iIndex,Types.NUMERIC);
                        else
                            ps.setLong(iIndex, idSecuencialElementos);
                        ++iIndex;
                        // set the value of the parameter
                        if (fechaInicialTsNull)
                            ps.setNull(iIndex,Types.TIMESTAMP);
                        else
                            ps.setTimestamp(iIndex, new Timestamp(fechaInicialTs.getTime()));
                        ++iIndex;
                        // set the value of the parameter
                        if (fechaFinalTsNull)
                            ps.setNull(iIndex,Types.TIMESTAMP);
                        else
                            ps.setTimestamp(iIndex, new Timestamp(fechaFinalTs.getTime()));
                        ++iIndex;
                        // set the value of the parameter
                        if (codDocumNull)
                            ps.setNull(iIndex,Types.VARCHAR);
                        else
                            ps.setString(iIndex, codDocum);
                        ++iIndex;
                        // set the value of the parameter
                        if (valorNull)
                            ps.setNull(iIndex,Types.VARCHAR);
                        else
                            ps.setString(iIndex, valor);
                        ++iIndex;
                        // set the value of the parameter
                        if (idComunModulosNull)
                            ps.setNull(iIndex,Types.NUMERIC);
                        else
                            ps.setLong(iIndex, idComunModulos);
                        ++iIndex;
                        // set the optimistLock value
                        ps.setLong(iIndex, 1);
                        // The object's lock becomes 1 before execution, matching the value bound
                        // just above.
                        setOptimistLock(1);
                        //execute the insert statement
                        ps.executeUpdate();
                    }
                finally
                    {
                        if (ps != null) ps.close();
                    }
                // Modified flags are cleared only when executeUpdate returned normally.
                resetModifiedFlags();
                return true;
        }

    /**
     * Sends the modified columns plus the next lock value, guarded by the key and the current
     * lock, so a row changed by someone else since it was read is not overwritten. Example: lock
     * 7, only VALOR modified, gives UPDATE CENOPE_COMUN_TARJ_LEYENDA SET  VALOR=?,OPTIMIST_LOCK=?
     * WHERE ID_LEYENDA=? AND OPTIMIST_LOCK=? bound with the text, 8, the key and 7.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
        {
            final String SQL_UPDATE = "UPDATE " + "CENOPE_COMUN_TARJ_LEYENDA"  + " SET ";

            final String SQL_WHERE =  "WHERE " + "ID_LEYENDA" + "=? AND " + "OPTIMIST_LOCK" + "=?";

            StringBuffer strSet = new StringBuffer(197);
            char cFirstTime = ' ';
            boolean hasColumnToUpdate = false;
            // Next lock value, computed once the column values are bound; it is written to the row
            // and, after success, stored in the object.
            long lNextOptimistLock = 1;
                if (idLeyendaModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("ID_LEYENDA");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (createDateModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("CREATE_DATE");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (updateUserModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("UPDATE_USER");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (updateProgramModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("UPDATE_PROGRAM");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (idSecuencialElementosModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("ID_SECUENCIAL_ELEMENTOS");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (fechaInicialTsModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("FECHA_INICIAL_TS");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (fechaFinalTsModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("FECHA_FINAL_TS");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (codDocumModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("COD_DOCUM");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (valorModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("VALOR");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                if (idComunModulosModified)
                    {
                            // column is one-by-one
                            // column doesn't act as optimist lock
                            strSet.append(cFirstTime);
                            strSet.append("ID_COMUN_MODULOS");
                            strSet.append("=?");
                            cFirstTime = ',';
                            hasColumnToUpdate = true;
                    }
                // The lock is appended to SET whatever the flags say, so every update that runs
                // also advances the version.
                strSet.append(cFirstTime);
                strSet.append("OPTIMIST_LOCK");
                strSet.append("=?");

                // With no data column modified, no statement is sent, the lock stays as it is, and
                // the method still returns true.
                if (hasColumnToUpdate)
                    {
                        StringBuffer strSentence = new StringBuffer(76 + strSet.length());
                        strSentence.append(SQL_UPDATE);
                        strSentence.append(strSet);
                        strSentence.append(" ");
                        strSentence.append(SQL_WHERE);
                        // Set the optimist lock in the entity with the incremented value
                        PreparedStatement psUpdate = null;
                        int iIndex = 1;
                        try
                            {
                                psUpdate = _connection.prepareStatement(strSentence.toString());
                                if (idLeyendaModified)
                                    {
                                        // set the value of the parameter
                                        if (idLeyendaNull)
                                            psUpdate.setNull(iIndex,Types.NUMERIC);
                                        else
                                            psUpdate.setLong(iIndex, idLeyenda);
                                        ++iIndex;
                                    }
                                if (createDateModified)
                                    {
                                        // set the value of the parameter
                                        if (createDateNull)
                                            psUpdate.setNull(iIndex,Types.DATE);
                                        else
                                            psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                                        ++iIndex;
                                    }
                                if (updateUserModified)
                                    {
                                        // set the value of the parameter
                                        if (updateUserNull)
                                            psUpdate.setNull(iIndex,Types.VARCHAR);
                                        else
                                            psUpdate.setString(iIndex, updateUser);
                                        ++iIndex;
                                    }
                                if (updateProgramModified)
                                    {
                                        // set the value of the parameter
                                        if (updateProgramNull)
                                            psUpdate.setNull(iIndex,Types.VARCHAR);
                                        else
                                            psUpdate.setString(iIndex, updateProgram);
                                        ++iIndex;
                                    }
                                if (idSecuencialElementosModified)
                                    {
                                        // set the value of the parameter
                                        if (idSecuencialElementosNull)
                                            psUpdate.setNull(iIndex,Types.NUMERIC);
                                        else
                                            psUpdate.setLong(iIndex, idSecuencialElementos);
                                        ++iIndex;
                                    }
                                if (fechaInicialTsModified)
                                    {
                                        // set the value of the parameter
                                        if (fechaInicialTsNull)
                                            psUpdate.setNull(iIndex,Types.TIMESTAMP);
                                        else
                                            psUpdate.setTimestamp(iIndex, fechaInicialTs);
                                        ++iIndex;
                                    }
                                if (fechaFinalTsModified)
                                    {
                                        // set the value of the parameter
                                        if (fechaFinalTsNull)
                                            psUpdate.setNull(iIndex,Types.TIMESTAMP);
                                        else
                                            psUpdate.setTimestamp(iIndex, fechaFinalTs);
                                        ++iIndex;
                                    }
                                if (codDocumModified)
                                    {
                                        // set the value of the parameter
                                        if (codDocumNull)
                                            psUpdate.setNull(iIndex,Types.VARCHAR);
                                        else
                                            psUpdate.setString(iIndex, codDocum);
                                        ++iIndex;
                                    }
                                if (valorModified)
                                    {
                                        // set the value of the parameter
                                        if (valorNull)
                                            psUpdate.setNull(iIndex,Types.VARCHAR);
                                        else
                                            psUpdate.setString(iIndex, valor);
                                        ++iIndex;
                                    }
                                if (idComunModulosModified)
                                    {
                                        // set the value of the parameter
                                        if (idComunModulosNull)
                                            psUpdate.setNull(iIndex,Types.NUMERIC);
                                        else
                                            psUpdate.setLong(iIndex, idComunModulos);
                                        ++iIndex;
                                    }
                                // Lock cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99, or
                                // any larger value, wraps to 1.
                                if (optimistLock < 99) lNextOptimistLock = optimistLock+1;
                                else lNextOptimistLock = 1;
                                psUpdate.setLong(iIndex, lNextOptimistLock);
                                ++iIndex;
                                // The WHERE key is the current field value, bound after the SET
                                // values, followed by the lock the object holds now.
                                psUpdate.setLong(iIndex, idLeyenda);
                                ++iIndex;
                                psUpdate.setLong(iIndex, optimistLock);
                                // Zero affected rows means either no row has this key or its lock
                                // differs from the object's, for example because another update
                                // advanced it; that case is raised as
                                // GcgcCorruptedRegisterException.
                                if (psUpdate.executeUpdate() == 0)
                                        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_TARJ_LEYENDA");
                            }
                        finally
                            {
                                if (psUpdate != null) psUpdate.close();
                            }
                        // Storing the new lock lets a second update on the same object match the
                        // row it just wrote.
                        setOptimistLock(lNextOptimistLock);
                        resetModifiedFlags();
                    }
                return true;
        }

    
    /**
     * Deletes the row only when both the key and the lock match the object; zero affected rows
     * raises GcgcCorruptedRegisterException with the same message update uses.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
        {
            final String SQL_DELETE = "DELETE FROM " + "CENOPE_COMUN_TARJ_LEYENDA" + " WHERE " + "ID_LEYENDA" + "=? AND " + "OPTIMIST_LOCK" + "=?";
            PreparedStatement ps = null;
            int iIndex = 1;
            try
                {
                        ps = _connection.prepareStatement(SQL_DELETE);
                        ps.setLong(iIndex, idLeyenda); ++iIndex;
                        ps.setLong(iIndex, optimistLock);
                        if (ps.executeUpdate() == 0)
                                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_TARJ_LEYENDA");
                    }
                finally
                    {
                        if (ps != null) ps.close();
                    }

                // The field values stay in the object; marking all of them modified means a
                // following insert writes every column back.
                setModifiedFlags();
                return true;
        }

    /**
     * Looks the row up by key; returns null when no row exists, otherwise an object filled by
     * loadResultSet with all flags cleared and the stored lock loaded, ready for update or delete.
     */
    public static CenopeComunTarjLeyenda read(Connection _connection, long _idLeyenda) throws SQLException
        {
            final String SQL_READ = "SELECT * FROM CENOPE_COMUN_TARJ_LEYENDA WHERE ID_LEYENDA=?";

            CenopeComunTarjLeyenda refCenopeComunTarjLeyenda = new CenopeComunTarjLeyenda();
            PreparedStatement ps = null;
            int iIndex = 1;
                    ps = _connection.prepareStatement(SQL_READ);
                    ps.setLong(iIndex, _idLeyenda);
                    ++iIndex;
                ResultSet rs = ps.executeQuery();
                // Only the first row returned is used; the key is expected to identify one row.
                if (rs.next()) refCenopeComunTarjLeyenda.loadResultSet(rs);
                        // Read successfull
                else refCenopeComunTarjLeyenda = null;
                ps.close();
            return refCenopeComunTarjLeyenda;
        }

    /**
     * Reads every column by name from the current row, taking the null flag from wasNull after
     * each read, so the cursor must already be on a row, as in read, search and SQLIterator.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
        {
                idLeyenda = _rs.getLong("ID_LEYENDA");
                idLeyendaNull = _rs.wasNull();
                    // The date is read again to build a new java.sql.Date from its millisecond
                    // value; wasNull below reports on the last of these reads.
                    if (_rs.getDate("CREATE_DATE")!=null) createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
                        else createDate = null;
                createDateNull = _rs.wasNull();
                updateUser = _rs.getString("UPDATE_USER");
                updateUserNull = _rs.wasNull();
                updateProgram = _rs.getString("UPDATE_PROGRAM");
                updateProgramNull = _rs.wasNull();
                // Loading the lock is what lets a later update or delete match this row.
                optimistLock = _rs.getLong("OPTIMIST_LOCK");
                optimistLockNull = _rs.wasNull();
                idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                idSecuencialElementosNull = _rs.wasNull();
                    // When the column is non-null the timestamp is fetched a second time and
                    // stored as returned by the driver.
                    if (_rs.getTimestamp("FECHA_INICIAL_TS")!=null) fechaInicialTs = _rs.getTimestamp("FECHA_INICIAL_TS");
                        else fechaInicialTs = null;
                fechaInicialTsNull = _rs.wasNull();
                    if (_rs.getTimestamp("FECHA_FINAL_TS")!=null) fechaFinalTs = _rs.getTimestamp("FECHA_FINAL_TS");
                        else fechaFinalTs = null;
                fechaFinalTsNull = _rs.wasNull();
                codDocum = _rs.getString("COD_DOCUM");
                codDocumNull = _rs.wasNull();
                valor = _rs.getString("VALOR");
                valorNull = _rs.wasNull();
                idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
                idComunModulosNull = _rs.wasNull();
                // Clearing the flags marks the loaded state as already saved, so update sends
                // nothing until a setter is called.
                resetModifiedFlags();
        }


    /**
     * Loads every matching row into a Vector of entities. The WHERE and ORDER BY arguments are
     * inserted as SQL text, so they must use the table's column names; null or blank text leaves
     * the clause out. Example: _where "VALOR IS NULL" and _sort "ID_LEYENDA" give SELECT * FROM
     * CENOPE_COMUN_TARJ_LEYENDA WHERE VALOR IS NULL  ORDER BY ID_LEYENDA.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
        {
            String query = "SELECT * FROM CENOPE_COMUN_TARJ_LEYENDA ";
            if (_where != null && _where.trim().length() > 0)
                    query += "WHERE " + _where + " ";
            if (_sort != null && _sort.trim().length() > 0)
                    query += " ORDER BY " + _sort + " ";
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            Vector myCenopeComunTarjLeyendaes = new Vector();
            // Each row becomes a separate entity with its modified flags cleared, in the order the
            // query returns them.
            while (ls_rs.next())
                {
                    CenopeComunTarjLeyenda myCenopeComunTarjLeyenda = new CenopeComunTarjLeyenda();
                    myCenopeComunTarjLeyenda.loadResultSet(ls_rs);
                    myCenopeComunTarjLeyendaes.addElement(myCenopeComunTarjLeyenda);
                }
            // Result set and statement are closed once all rows have been copied into entities.
            ls_rs.close();
            myStatement.close();
            return myCenopeComunTarjLeyendaes;
        }

    
    /**
     * Same query as search, but rows are turned into entities one at a time as the iterator
     * advances; the statement and result set stay open until the iterator's close is called.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
        {
            String query = "SELECT * FROM CENOPE_COMUN_TARJ_LEYENDA ";
            if (_where != null && _where.trim().length() > 0)
                    query += "WHERE " + _where + " ";
            if (_sort != null && _sort.trim().length() > 0)
                    query += " ORDER BY " + _sort + " ";
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            // The iterator reads the first row at construction, so an empty result shows up as
            // hasNext returning false straight away.
            ISQLIterator itCenopeComunTarjLeyendaes = new SQLIterator(ls_rs);
            return itCenopeComunTarjLeyendaes;
        }

    
    /**
     * Counts matching rows; the WHERE text is handled as in search, and null or blank counts the
     * whole table.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
        {
            String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_TARJ_LEYENDA ";
            if (_where != null && _where.trim().length() > 0)
                query += "WHERE " + _where + " ";
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            // COUNT(*) without GROUP BY always yields exactly one row, so the result is read
            // without checking next.
            ls_rs.next();
            long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
            ls_rs.close();
            myStatement.close();
            return ll_recordCount;
        }

    
    /**
     * Shared by the sum helpers; the column name is spliced into SUM(...) as text, and a SUM over
     * no rows or over only NULLs is SQL NULL, which getDouble reports as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
        {
            String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_TARJ_LEYENDA ";
            if (_where != null && _where.trim().length() > 0)
                query += "WHERE " + _where + " ";
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            ls_rs.next();
            double ld_sumatory = ls_rs.getDouble("SUMATORY");
            ls_rs.close();
            myStatement.close();
            return ld_sumatory;
        }

    
    /**
     * Runs an aggregate such as MAX or MIN on one column and normalises the result: BigDecimal
     * becomes Double and Timestamp becomes java.sql.Date with the same milliseconds, and other
     * types pass through as the driver returns them. Example: a MAX that the driver returns as
     * BigDecimal 12.50 comes back as Double 12.5; no row or a NULL result gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
        {
            String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_TARJ_LEYENDA ";
            if (_where != null && _where.trim().length() > 0)
                query += "WHERE " + _where + " ";
            Statement myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);
            Object obj_result = null;
            if (ls_rs.next())
                {
                    obj_result =  ls_rs.getObject("CALCULATION");
                    if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
                    else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
                }
            ls_rs.close();
            myStatement.close();
            return obj_result;
        }

    
    /**
     * The column name can be any column of the table; the return type depends on that column, as
     * normalised by functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
        {
            return functionByCriteria(_connection, _where, _columnName, "MAX");
        }

    
    /**
     * Works like maxByCriteria but uses MIN.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
        {
            return functionByCriteria(_connection, _where, _columnName, "MIN");
        }


    
    /**
     * Takes the next value of sequence CENOPE_SEQ_COMUN_LEYENDA from the default generator,
     * passing this class's name and the connection, and stores it through setIdLeyenda, which
     * marks the key modified so the next insert writes it.
     */
    public void newId(Connection _connection) throws SQLException
        {
            setIdLeyenda(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_LEYENDA", this.getClass().getName(), _connection));
        }

    // Convenience methods for generating ids for new objects without explicitly asking for the connections.
    public void newId() throws SQLException
        {
                // Borrows a connection from the shared Pool and returns it in finally, even when
                // generating the id throws.
                Pool refPool = Pool.getInstance();
                Connection conn = null;
                try
                    {
                        conn = refPool.getConnection();
                        newId(conn);
                    }
                finally
                    {
                        if (conn != null)
                                refPool.freeConnection(conn);
                    }
        }

  
    /**
     * Read-ahead iterator over a search result: the cursor always sits on the row that next will
     * return, and the flag records whether such a row exists.
     */
    protected static class SQLIterator implements ISQLIterator
        {
                ResultSet rs;
                /**
                 * Result of the latest rs.next() call, which is true while a row is waiting to be
                 * returned.
                 */
                boolean ne;

            public SQLIterator(ResultSet _rs) throws SQLException
                {
                    rs = _rs;
                    // Advancing once here positions the cursor on the first row before any call to
                    // hasNext or next.
                    ne = rs.next();
                }

            @Override
            public boolean hasNext() throws SQLException
                {
                        // Only reports the flag; it does not move the cursor, so calling it
                        // repeatedly is harmless.
                        return ne;
                }

            /**
             * Builds an entity from the current row and only then advances, so the row it returns
             * is read before the cursor moves; after the last row it throws
             * NoSuchElementException.
             */
            public Object next() throws SQLException
                {
                    if (hasNext())
                        {
                            CenopeComunTarjLeyenda myCenopeComunTarjLeyenda = new CenopeComunTarjLeyenda();
                            myCenopeComunTarjLeyenda.loadResultSet(rs);
                            ne = rs.next();
                            return myCenopeComunTarjLeyenda;
                        }
                    else throw new NoSuchElementException();
                }

            @Override
            public void close() throws SQLException
                {
                    // The statement is fetched before the result set is closed, and closing it
                    // afterwards releases the statement that searchIterator created.
                    Statement st = rs.getStatement();
                    rs.close();
                    st.close();
                }
        }
}
