/*
 * Maps one row of table CENOPE_DEGE_INGE_CONF_MEASURES, keyed by ID_DEGE_INGE_CONF, to an object
 * that holds one value per column together with a null flag and a modified flag. Setters mark a
 * column as modified. insert and update write only the modified columns, while insertAll writes
 * all twelve. A successful write, like loading a row, clears the modified flags, and delete sets
 * them all again. Static methods read, search, searchIterator and the count, sum, max and min
 * helpers run SQL on a Connection given by the caller, with filter and sort text inserted
 * verbatim. newId takes the key from a named sequence.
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
 *  Persistent class for table CENOPE_DEGE_INGE_CONF_MEASURES
 *
 */
public class CenopeDegeIngeConfMeasures {

        /**
         *  Insert sentence
         */
        private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_INGE_CONF_MEASURES(ID_DEGE_INGE_CONF,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SECUENCIAL_ELEMENTOS,COD_POT_DISP,COD_POT_INDISP,COD_POT_DISP_PMO,COD_POT_INDISP_PMO,COD_POT_DISP_PI,COD_POT_INDISP_PI) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

        /**
         *  Delete sentence
         */
        private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_INGE_CONF_MEASURES WHERE ID_DEGE_INGE_CONF=?";

        /**
         *  Read sentence
         */
        private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_INGE_CONF_MEASURES WHERE ID_DEGE_INGE_CONF=?";

        /**
         *  Member variables
         */
        private long idDegeIngeConf;
        /**
         * Each column has a pair of flags. The _null flag records SQL NULL, which a primitive long
         * cannot hold, so a null numeric column keeps 0 in its value field. The _modified flag
         * decides whether insert and update include the column. Every field starts as null and
         * unmodified, so a new object has nothing to write through insert or update.
         */
        private boolean idDegeIngeConf_null = true;
        private boolean idDegeIngeConf_modified = false;
        /**
         * String columns keep null in the field when they are SQL NULL. Their _null flag follows
         * whatever the setter is given.
         */
        private String updateProgram;
        private boolean updateProgram_null = true;
        private boolean updateProgram_modified = false;
        private String updateUser;
        private boolean updateUser_null = true;
        private boolean updateUser_modified = false;
        /**
         * Dates are held as java.sql.Date but are written back as Timestamp, so any time part the
         * Date carries reaches the database.
         */
        private Date createDate;
        private boolean createDate_null = true;
        private boolean createDate_modified = false;
        private Date updateDate;
        private boolean updateDate_null = true;
        private boolean updateDate_modified = false;
        /**
         * The remaining columns are numeric. They are read with getLong and bound with setLong, or
         * set to NULL as Types.NUMERIC.
         */
        private long idSecuencialElementos;
        private boolean idSecuencialElementos_null = true;
        private boolean idSecuencialElementos_modified = false;
        private long codPotDisp;
        private boolean codPotDisp_null = true;
        private boolean codPotDisp_modified = false;
        private long codPotIndisp;
        private boolean codPotIndisp_null = true;
        private boolean codPotIndisp_modified = false;
        private long codPotDispPmo;
        private boolean codPotDispPmo_null = true;
        private boolean codPotDispPmo_modified = false;
        private long codPotIndispPmo;
        private boolean codPotIndispPmo_null = true;
        private boolean codPotIndispPmo_modified = false;
        private long codPotDispPi;
        private boolean codPotDispPi_null = true;
        private boolean codPotDispPi_modified = false;
        private long codPotIndispPi;
        private boolean codPotIndispPi_null = true;
        private boolean codPotIndispPi_modified = false;

        /**
         *  idDegeIngeConf accessor method
         *
         *  @return long
         */
        public long getIdDegeIngeConf() {
                // Returns 0 both for a stored zero and for SQL NULL; only isNullIdDegeIngeConf
                // tells the two apart.
                return idDegeIngeConf;
        }
        /**
         *  idDegeIngeConf mutator method
         *
         *  @param _idDegeIngeConf long 
         */
        public void setIdDegeIngeConf(long _idDegeIngeConf) {
                // Any value, 0 included, clears the null flag. The column is then written on the
                // next insert or update.
                idDegeIngeConf = _idDegeIngeConf;
                idDegeIngeConf_modified = true;
                idDegeIngeConf_null = false;
                return;
        }
        public void setNullIdDegeIngeConf() {
                // Zeroes the value and marks the column modified, so the next insert or update
                // binds SQL NULL for it rather than 0.
                idDegeIngeConf = 0;
                idDegeIngeConf_modified = true;
                idDegeIngeConf_null = true;
                return;
        }
        public static double sumIdDegeIngeConf(Connection _connection, String _where) throws SQLException {
                // Sums the column over the rows that match the filter. The call is delegated to
                // sumByCriteria with the column name as a fixed literal.
                return sumByCriteria(_connection, _where, "ID_DEGE_INGE_CONF");
        }
        public boolean isNullIdDegeIngeConf() {
                return idDegeIngeConf_null;
        }

        /**
         *  updateProgram accessor method
         *
         *  @return String
         */
        public String getUpdateProgram() {
                // Turns both a Java null and the literal text "null" into an empty string. Callers
                // never get null here, and isNullUpdateProgram is the only way to detect SQL NULL.
                if (updateProgram == null)
                        return "";
                else if (updateProgram.equals("null")) 
                        return ""; 
                else 
                        return updateProgram;
        }
        /**
         *  updateProgram mutator method
         *
         *  @param _updateProgram String 
         */
        public void setUpdateProgram(String _updateProgram) {
                updateProgram = _updateProgram;
                updateProgram_modified = true;
                // Passing null works the same as setNullUpdateProgram. Passing the text "null"
                // leaves the flag false and stores that text, although the getter then returns "".
                updateProgram_null = updateProgram == null;
                return;
        }
        public void setNullUpdateProgram() {
                // Both the field and its flag become null. insert and update then bind
                // Types.VARCHAR NULL.
                updateProgram = null;
                updateProgram_modified = true;
                updateProgram_null = true;
                return;
        }
        public boolean isNullUpdateProgram() {
                // Reports the flag, not the getter's result. A column holding the text "null"
                // gives false here even though getUpdateProgram returns "".
                return updateProgram_null;
        }

        /**
         *  updateUser accessor method
         *
         *  @return String
         */
        public String getUpdateUser() {
                // Same mapping as getUpdateProgram: null or the text "null" both give "".
                if (updateUser == null)
                        return "";
                else if (updateUser.equals("null")) 
                        return ""; 
                else 
                        return updateUser;
        }
        /**
         *  updateUser mutator method
         *
         *  @param _updateUser String 
         */
        public void setUpdateUser(String _updateUser) {
                updateUser = _updateUser;
                updateUser_modified = true;
                // The null flag follows the argument, so setUpdateUser(null) and setNullUpdateUser
                // leave the same state.
                updateUser_null = updateUser == null;
                return;
        }
        public void setNullUpdateUser() {
                updateUser = null;
                updateUser_modified = true;
                updateUser_null = true;
                return;
        }
        public boolean isNullUpdateUser() {
                return updateUser_null;
        }

        /**
         *  createDate accessor method
         *
         *  @return Date
         */
        public Date getCreateDate() {
                // Returns the held Date object itself, so changing it from outside changes this
                // record without setting any modified flag.
                return createDate;
        }
        /**
         *  createDate mutator method
         *
         *  @param _createDate Date 
         */
        public void setCreateDate(Date _createDate) {
                // Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing
                // it. The null flag is taken from the helper's result, not from the argument.
                createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
                createDate_modified = true;
                createDate_null = createDate == null;
                return;
        }
        public void setCreateDateExtended(Date _createDate) {
                // Stores the given Date as is. copy uses this variant so the copied value is not
                // passed through the helper a second time.
                createDate = _createDate;
                createDate_modified = true;
                createDate_null = createDate == null;
                return;
        }
        public void setNullCreateDate() {
                // Marks the column modified with a null value, so the next write binds Types.DATE
                // NULL.
                createDate = null;
                createDate_modified = true;
                createDate_null = true;
                return;
        }
        public boolean isNullCreateDate() {
                return createDate_null;
        }

        /**
         *  updateDate accessor method
         *
         *  @return Date
         */
        public Date getUpdateDate() {
                // Returns the stored reference, as getCreateDate does.
                return updateDate;
        }
        /**
         *  updateDate mutator method
         *
         *  @param _updateDate Date 
         */
        public void setUpdateDate(Date _updateDate) {
                // Same handling as setCreateDate: the value goes through
                // SQLLanguageHelper.simpleDateWithoutTime, and the null flag follows the result.
                updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
                updateDate_modified = true;
                updateDate_null = updateDate == null;
                return;
        }
        /**
         * Stores the caller's Date unchanged and keeps a reference to it.
         */
        public void setUpdateDateExtended(Date _updateDate) {
                updateDate = _updateDate;
                updateDate_modified = true;
                updateDate_null = updateDate == null;
                return;
        }
        public void setNullUpdateDate() {
                updateDate = null;
                updateDate_modified = true;
                updateDate_null = true;
                return;
        }
        public boolean isNullUpdateDate() {
                return updateDate_null;
        }

        /**
         *  idSecuencialElementos accessor method
         *
         *  @return long
         */
        public long getIdSecuencialElementos() {
                return idSecuencialElementos;
        }
        /**
         *  idSecuencialElementos mutator method
         *
         *  @param _idSecuencialElementos long 
         */
        public void setIdSecuencialElementos(long _idSecuencialElementos) {
                // Clearing the null flag here is what makes insert bind the number instead of
                // NULL.
                idSecuencialElementos = _idSecuencialElementos;
                idSecuencialElementos_modified = true;
                idSecuencialElementos_null = false;
                return;
        }
        public void setNullIdSecuencialElementos() {
                // The 0 left in the field is only a placeholder; the null flag decides what is
                // written.
                idSecuencialElementos = 0;
                idSecuencialElementos_modified = true;
                idSecuencialElementos_null = true;
                return;
        }
        public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
                // The column name is fixed here, so the only text the caller supplies to the SUM
                // query is _where.
                return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
        }
        public boolean isNullIdSecuencialElementos() {
                return idSecuencialElementos_null;
        }

        /**
         *  codPotDisp accessor method
         *
         *  @return long
         */
        public long getCodPotDisp() {
                // A NULL column also reads as 0; check isNullCodPotDisp first when the difference
                // matters.
                return codPotDisp;
        }
        /**
         *  codPotDisp mutator method
         *
         *  @param _codPotDisp long 
         */
        public void setCodPotDisp(long _codPotDisp) {
                // Marks the column for the next partial insert or update.
                codPotDisp = _codPotDisp;
                codPotDisp_modified = true;
                codPotDisp_null = false;
                return;
        }
        public void setNullCodPotDisp() {
                codPotDisp = 0;
                codPotDisp_modified = true;
                codPotDisp_null = true;
                return;
        }
        public static double sumCodPotDisp(Connection _connection, String _where) throws SQLException {
                // Example: two matching rows holding 5 and 7 give 12.0, and no matching rows give
                // 0.0, because SUM yields NULL and getDouble returns 0 for NULL.
                return sumByCriteria(_connection, _where, "COD_POT_DISP");
        }
        public boolean isNullCodPotDisp() {
                return codPotDisp_null;
        }

        /**
         *  codPotIndisp accessor method
         *
         *  @return long
         */
        public long getCodPotIndisp() {
                return codPotIndisp;
        }
        /**
         *  codPotIndisp mutator method
         *
         *  @param _codPotIndisp long 
         */
        public void setCodPotIndisp(long _codPotIndisp) {
                // Same pattern as the other numeric setters: store the value, mark it modified,
                // clear the null flag.
                codPotIndisp = _codPotIndisp;
                codPotIndisp_modified = true;
                codPotIndisp_null = false;
                return;
        }
        public void setNullCodPotIndisp() {
                codPotIndisp = 0;
                codPotIndisp_modified = true;
                codPotIndisp_null = true;
                return;
        }
        public static double sumCodPotIndisp(Connection _connection, String _where) throws SQLException {
                // Returns a double, so very large long totals can lose precision in the
                // conversion.
                return sumByCriteria(_connection, _where, "COD_POT_INDISP");
        }
        public boolean isNullCodPotIndisp() {
                return codPotIndisp_null;
        }

        /**
         *  codPotDispPmo accessor method
         *
         *  @return long
         */
        public long getCodPotDispPmo() {
                return codPotDispPmo;
        }
        /**
         *  codPotDispPmo mutator method
         *
         *  @param _codPotDispPmo long 
         */
        public void setCodPotDispPmo(long _codPotDispPmo) {
                // Any long is accepted; this class does no range check.
                codPotDispPmo = _codPotDispPmo;
                codPotDispPmo_modified = true;
                codPotDispPmo_null = false;
                return;
        }
        public void setNullCodPotDispPmo() {
                codPotDispPmo = 0;
                codPotDispPmo_modified = true;
                codPotDispPmo_null = true;
                return;
        }
        public static double sumCodPotDispPmo(Connection _connection, String _where) throws SQLException {
                // Delegates to sumByCriteria over COD_POT_DISP_PMO.
                return sumByCriteria(_connection, _where, "COD_POT_DISP_PMO");
        }
        public boolean isNullCodPotDispPmo() {
                return codPotDispPmo_null;
        }

        /**
         *  codPotIndispPmo accessor method
         *
         *  @return long
         */
        public long getCodPotIndispPmo() {
                return codPotIndispPmo;
        }
        /**
         *  codPotIndispPmo mutator method
         *
         *  @param _codPotIndispPmo long 
         */
        public void setCodPotIndispPmo(long _codPotIndispPmo) {
                // Sets the value, the modified flag and a false null flag together.
                codPotIndispPmo = _codPotIndispPmo;
                codPotIndispPmo_modified = true;
                codPotIndispPmo_null = false;
                return;
        }
        public void setNullCodPotIndispPmo() {
                codPotIndispPmo = 0;
                codPotIndispPmo_modified = true;
                codPotIndispPmo_null = true;
                return;
        }
        public static double sumCodPotIndispPmo(Connection _connection, String _where) throws SQLException {
                // Delegates to sumByCriteria over COD_POT_INDISP_PMO.
                return sumByCriteria(_connection, _where, "COD_POT_INDISP_PMO");
        }
        public boolean isNullCodPotIndispPmo() {
                return codPotIndispPmo_null;
        }

        /**
         *  codPotDispPi accessor method
         *
         *  @return long
         */
        public long getCodPotDispPi() {
                return codPotDispPi;
        }
        /**
         *  codPotDispPi mutator method
         *
         *  @param _codPotDispPi long 
         */
        public void setCodPotDispPi(long _codPotDispPi) {
                // Stores the value and marks the column for writing.
                codPotDispPi = _codPotDispPi;
                codPotDispPi_modified = true;
                codPotDispPi_null = false;
                return;
        }
        public void setNullCodPotDispPi() {
                codPotDispPi = 0;
                codPotDispPi_modified = true;
                codPotDispPi_null = true;
                return;
        }
        public static double sumCodPotDispPi(Connection _connection, String _where) throws SQLException {
                // Delegates to sumByCriteria over COD_POT_DISP_PI.
                return sumByCriteria(_connection, _where, "COD_POT_DISP_PI");
        }
        public boolean isNullCodPotDispPi() {
                return codPotDispPi_null;
        }

        /**
         *  codPotIndispPi accessor method
         *
         *  @return long
         */
        public long getCodPotIndispPi() {
                return codPotIndispPi;
        }
        /**
         *  codPotIndispPi mutator method
         *
         *  @param _codPotIndispPi long 
         */
        public void setCodPotIndispPi(long _codPotIndispPi) {
                // Last numeric column. It is also the last placeholder in insert, insertAll and
                // update before the key.
                codPotIndispPi = _codPotIndispPi;
                codPotIndispPi_modified = true;
                codPotIndispPi_null = false;
                return;
        }
        public void setNullCodPotIndispPi() {
                codPotIndispPi = 0;
                codPotIndispPi_modified = true;
                codPotIndispPi_null = true;
                return;
        }
        public static double sumCodPotIndispPi(Connection _connection, String _where) throws SQLException {
                // Delegates to sumByCriteria over COD_POT_INDISP_PI.
                return sumByCriteria(_connection, _where, "COD_POT_INDISP_PI");
        }
        public boolean isNullCodPotIndispPi() {
                return codPotIndispPi_null;
        }

        public CenopeDegeIngeConfMeasures copy() {
                // Builds the copy through the public setters, so every column of the new object is
                // marked modified whether it is null or not. Calling insert on the copy therefore
                // writes all twelve columns.
                CenopeDegeIngeConfMeasures newObj = new CenopeDegeIngeConfMeasures();
                // Each column is copied according to its null flag, so a null numeric column stays
                // null in the copy instead of becoming a written 0.
                if ( idDegeIngeConf_null )
                        newObj.setNullIdDegeIngeConf();
                else
                        newObj.setIdDegeIngeConf(getIdDegeIngeConf());
                // The value goes through getUpdateProgram, so a stored text "null" reaches the
                // copy as "", not null.
                if ( updateProgram_null )
                        newObj.setNullUpdateProgram();
                else
                        newObj.setUpdateProgram(getUpdateProgram());
                if ( updateUser_null )
                        newObj.setNullUpdateUser();
                else
                        newObj.setUpdateUser(getUpdateUser());
                // The Extended setter passes the same Date object along, so the original and the
                // copy share one Date instance.
                if ( createDate_null )
                        newObj.setNullCreateDate();
                else
                        newObj.setCreateDateExtended(getCreateDate());
                if ( updateDate_null )
                        newObj.setNullUpdateDate();
                else
                        newObj.setUpdateDateExtended(getUpdateDate());
                if ( idSecuencialElementos_null )
                        newObj.setNullIdSecuencialElementos();
                else
                        newObj.setIdSecuencialElementos(getIdSecuencialElementos());
                if ( codPotDisp_null )
                        newObj.setNullCodPotDisp();
                else
                        newObj.setCodPotDisp(getCodPotDisp());
                if ( codPotIndisp_null )
                        newObj.setNullCodPotIndisp();
                else
                        newObj.setCodPotIndisp(getCodPotIndisp());
                if ( codPotDispPmo_null )
                        newObj.setNullCodPotDispPmo();
                else
                        newObj.setCodPotDispPmo(getCodPotDispPmo());
                if ( codPotIndispPmo_null )
                        newObj.setNullCodPotIndispPmo();
                else
                        newObj.setCodPotIndispPmo(getCodPotIndispPmo());
                if ( codPotDispPi_null )
                        newObj.setNullCodPotDispPi();
                else
                        newObj.setCodPotDispPi(getCodPotDispPi());
                if ( codPotIndispPi_null )
                        newObj.setNullCodPotIndispPi();
                else
                        newObj.setCodPotIndispPi(getCodPotIndispPi());
                // The copy has no link to the database row. Its modified flags are the only sign
                // that it needs writing.
                return newObj;
        }

        protected void resetModifiedFlags() {
                // Called after successful writes and after loadResultSet. After that, update does
                // nothing until a setter runs again.
                idDegeIngeConf_modified = false;
                updateProgram_modified = false;
                updateUser_modified = false;
                createDate_modified = false;
                updateDate_modified = false;
                idSecuencialElementos_modified = false;
                codPotDisp_modified = false;
                codPotIndisp_modified = false;
                codPotDispPmo_modified = false;
                codPotIndispPmo_modified = false;
                codPotDispPi_modified = false;
                codPotIndispPi_modified = false;
                return;
        }

        protected void setModifiedFlags() {
                // Used after delete so that the object, still holding its values, can be inserted
                // again in full with insert.
                idDegeIngeConf_modified = true;
                updateProgram_modified = true;
                updateUser_modified = true;
                createDate_modified = true;
                updateDate_modified = true;
                idSecuencialElementos_modified = true;
                codPotDisp_modified = true;
                codPotIndisp_modified = true;
                codPotDispPmo_modified = true;
                codPotIndispPmo_modified = true;
                codPotDispPi_modified = true;
                codPotIndispPi_modified = true;
                return;
        }

        // Constructor
        public CenopeDegeIngeConfMeasures() {
        }

        public boolean insert(Connection _connection) throws SQLException {
                // The capacities are only initial sizes. The buffers grow if the text is longer.
                StringBuffer strColumns = new StringBuffer(215);
                StringBuffer strValues= new StringBuffer(36);
                // The first column is preceded by a space and every later one by a comma. This
                // gives a valid list without trimming a trailing separator.
                char cFirstTime = ' ';
                /// idDegeIngeConf
                if (idDegeIngeConf_modified) {
                        // Example: if only idDegeIngeConf and codPotDisp are modified, the column
                        // list becomes ' "ID_DEGE_INGE_CONF","COD_POT_DISP"' and the values list '
                        // ?,?'.
                        strColumns.append(cFirstTime);
                        // Column names are double-quoted identifiers here. In standard SQL that
                        // makes them case-sensitive, so they must match the stored names exactly.
                        strColumns.append('"');
                        strColumns.append("ID_DEGE_INGE_CONF");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// updateProgram
                if (updateProgram_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("UPDATE_PROGRAM");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// updateUser
                if (updateUser_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("UPDATE_USER");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// createDate
                if (createDate_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("CREATE_DATE");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// updateDate
                if (updateDate_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("UPDATE_DATE");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// idSecuencialElementos
                if (idSecuencialElementos_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("ID_SECUENCIAL_ELEMENTOS");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// codPotDisp
                if (codPotDisp_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_POT_DISP");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// codPotIndisp
                if (codPotIndisp_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_POT_INDISP");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// codPotDispPmo
                if (codPotDispPmo_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_POT_DISP_PMO");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// codPotIndispPmo
                if (codPotIndispPmo_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_POT_INDISP_PMO");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// codPotDispPi
                if (codPotDispPi_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_POT_DISP_PI");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                /// codPotIndispPi
                if (codPotIndispPi_modified) {
                        strColumns.append(cFirstTime);
                        strColumns.append('"');
                        strColumns.append("COD_POT_INDISP_PI");
                        strColumns.append('"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }

                // 54 is the exact length of the fixed text around the two lists: 43 for the INSERT
                // INTO prefix with its parenthesis, 10 for ") VALUES (", and 1 for the closing
                // parenthesis.
                StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
                strSentence.append("INSERT INTO CENOPE_DEGE_INGE_CONF_MEASURES(");
                strSentence.append(strColumns);
                strSentence.append(") VALUES (");
                strSentence.append(strValues);
                strSentence.append(")");

                PreparedStatement ps = null;

                // Placeholders are numbered from 1 in the same column order used to build the
                // lists. Each block below must test the same flag as its list block, or values
                // would bind to the wrong columns.
                int iIndex = 1;
                try {
                        // Only the modified columns appear in the statement. Unmodified columns
                        // get whatever default the table defines.
                        ps = _connection.prepareStatement(strSentence.toString());
                        // In the example above, ID_DEGE_INGE_CONF binds to placeholder 1 and
                        // COD_POT_DISP to placeholder 2, because the skipped columns do not
                        // advance iIndex.
                        if (idDegeIngeConf_modified){
                                if (idDegeIngeConf_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,idDegeIngeConf);
                                iIndex++;
                        }
                        if (updateProgram_modified){
                                if (updateProgram_null )
                                        ps.setNull(iIndex, Types.VARCHAR );
                                else
                                        ps.setString(iIndex,updateProgram);
                                iIndex++;
                        }
                        if (updateUser_modified){
                                if (updateUser_null )
                                        ps.setNull(iIndex, Types.VARCHAR );
                                else
                                        ps.setString(iIndex,updateUser);
                                iIndex++;
                        }
                        // setNull uses Types.DATE, but a value is sent as a Timestamp built from
                        // the Date's milliseconds, so the time part is kept.
                        if (createDate_modified){
                                if (createDate_null )
                                        ps.setNull(iIndex, Types.DATE);
                                else
                                        ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                                iIndex++;
                        }
                        if (updateDate_modified){
                                if (updateDate_null )
                                        ps.setNull(iIndex, Types.DATE);
                                else
                                        ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                                iIndex++;
                        }
                        if (idSecuencialElementos_modified){
                                if (idSecuencialElementos_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,idSecuencialElementos);
                                iIndex++;
                        }
                        if (codPotDisp_modified){
                                if (codPotDisp_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,codPotDisp);
                                iIndex++;
                        }
                        if (codPotIndisp_modified){
                                if (codPotIndisp_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,codPotIndisp);
                                iIndex++;
                        }
                        if (codPotDispPmo_modified){
                                if (codPotDispPmo_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,codPotDispPmo);
                                iIndex++;
                        }
                        if (codPotIndispPmo_modified){
                                if (codPotIndispPmo_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,codPotIndispPmo);
                                iIndex++;
                        }
                        if (codPotDispPi_modified){
                                if (codPotDispPi_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,codPotDispPi);
                                iIndex++;
                        }
                        if (codPotIndispPi_modified){
                                if (codPotIndispPi_null )
                                        ps.setNull(iIndex, Types.NUMERIC);
                                else
                                        ps.setLong(iIndex,codPotIndispPi);
                                iIndex++;
                        }
        
                        // The affected-row count is not checked. A failure in the database shows
                        // up only as the SQLException.
                        ps.executeUpdate();

                } finally {
                        // The statement is closed whether binding or execution fails. The
                        // Connection itself belongs to the caller and is left open.
                        if (ps != null)
                                ps.close();
                }

                // Reached only after executeUpdate succeeds. If it throws, the modified flags stay
                // set and the same insert can be retried.
                resetModifiedFlags();

                return true;
        }

        public boolean insertAll(Connection _connection) throws SQLException {

                PreparedStatement ps = null;
                int iIndex = 1;
                try {
                        // Binds all twelve columns in fixed order, ignoring the modified flags.
                        // Columns never set are written as NULL, because every null flag starts
                        // true.
                        ps = _connection.prepareStatement("INSERT INTO CENOPE_DEGE_INGE_CONF_MEASURES(ID_DEGE_INGE_CONF,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SECUENCIAL_ELEMENTOS,COD_POT_DISP,COD_POT_INDISP,COD_POT_DISP_PMO,COD_POT_INDISP_PMO,COD_POT_DISP_PI,COD_POT_INDISP_PI) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
                        /// idDegeIngeConf 
                        if (idDegeIngeConf_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,idDegeIngeConf);
                        // In insertAll, iIndex runs from 1 to 12 and matches the fixed column list
                        // one to one.
                        iIndex++;
                        /// updateProgram 
                        if (updateProgram_null )
                                ps.setNull(iIndex,Types.VARCHAR );
                        else
                                ps.setString(iIndex,updateProgram);
                        iIndex++;
                        /// updateUser 
                        if (updateUser_null )
                                ps.setNull(iIndex,Types.VARCHAR );
                        else
                                ps.setString(iIndex,updateUser);
                        iIndex++;
                        /// createDate 
                        if (createDate_null )
                                ps.setNull(iIndex,Types.DATE);
                        else
                                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                        iIndex++;
                        /// updateDate 
                        if (updateDate_null )
                                ps.setNull(iIndex,Types.DATE);
                        else
                                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                        iIndex++;
                        /// idSecuencialElementos 
                        if (idSecuencialElementos_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,idSecuencialElementos);
                        iIndex++;
                        /// codPotDisp 
                        if (codPotDisp_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,codPotDisp);
                        iIndex++;
                        /// codPotIndisp 
                        if (codPotIndisp_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,codPotIndisp);
                        iIndex++;
                        /// codPotDispPmo 
                        if (codPotDispPmo_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,codPotDispPmo);
                        iIndex++;
                        /// codPotIndispPmo 
                        if (codPotIndispPmo_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,codPotIndispPmo);
                        iIndex++;
                        /// codPotDispPi 
                        if (codPotDispPi_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,codPotDispPi);
                        iIndex++;
                        /// codPotIndispPi 
                        if (codPotIndispPi_null )
                                ps.setNull(iIndex,Types.NUMERIC);
                        else
                                ps.setLong(iIndex,codPotIndispPi);
                        iIndex++;

                        // Like insert, this does not check the row count; errors arrive as
                        // SQLException.
                        ps.executeUpdate();

                } finally {
                        if (ps != null)
                                ps.close();
                }
                // After this, update sends nothing until a setter changes a column.
                resetModifiedFlags();

                return true;
        }

        public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
                // Builds a SET list of only the modified columns, with the same space-then-comma
                // separator technique as insert. Column names are not quoted here.
                StringBuffer strSet= new StringBuffer(239);
                char cFirstTime = ' ';
                // Stays false when no setter has run since the last write or load. In that case no
                // SQL is sent and the method still returns true.
                boolean hasColumnToUpdate = false;
                /// idDegeIngeConf
                if (idDegeIngeConf_modified){
                        // Example: with only updateUser and codPotDisp modified, the list is '
                        // UPDATE_USER=?,COD_POT_DISP=?' and the key binds to placeholder 3.
                        strSet.append(cFirstTime);
                        strSet.append("ID_DEGE_INGE_CONF");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// updateProgram
                if (updateProgram_modified){
                        strSet.append(cFirstTime);
                        strSet.append("UPDATE_PROGRAM");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// updateUser
                if (updateUser_modified){
                        strSet.append(cFirstTime);
                        strSet.append("UPDATE_USER");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// createDate
                if (createDate_modified){
                        strSet.append(cFirstTime);
                        strSet.append("CREATE_DATE");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// updateDate
                if (updateDate_modified){
                        strSet.append(cFirstTime);
                        strSet.append("UPDATE_DATE");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// idSecuencialElementos
                if (idSecuencialElementos_modified){
                        strSet.append(cFirstTime);
                        strSet.append("ID_SECUENCIAL_ELEMENTOS");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// codPotDisp
                if (codPotDisp_modified){
                        strSet.append(cFirstTime);
                        strSet.append("COD_POT_DISP");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// codPotIndisp
                if (codPotIndisp_modified){
                        strSet.append(cFirstTime);
                        strSet.append("COD_POT_INDISP");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// codPotDispPmo
                if (codPotDispPmo_modified){
                        strSet.append(cFirstTime);
                        strSet.append("COD_POT_DISP_PMO");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// codPotIndispPmo
                if (codPotIndispPmo_modified){
                        strSet.append(cFirstTime);
                        strSet.append("COD_POT_INDISP_PMO");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// codPotDispPi
                if (codPotDispPi_modified){
                        strSet.append(cFirstTime);
                        strSet.append("COD_POT_DISP_PI");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }
                /// codPotIndispPi
                if (codPotIndispPi_modified){
                        strSet.append(cFirstTime);
                        strSet.append("COD_POT_INDISP_PI");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate  = true;
                }

                if ( hasColumnToUpdate ) {
                        // 68 is the length of the fixed text: 42 for "UPDATE
                        // CENOPE_DEGE_INGE_CONF_MEASURES SET " and 26 for " WHERE
                        // ID_DEGE_INGE_CONF=?".
                        StringBuffer strSentence = new StringBuffer(68 + strSet.length());
                        strSentence.append("UPDATE CENOPE_DEGE_INGE_CONF_MEASURES SET ");
                        strSentence.append(strSet);
                        strSentence.append(" WHERE ID_DEGE_INGE_CONF=?");

                        PreparedStatement psUpdate = null;
                        int iIndex = 1;
                        try {
                                psUpdate = _connection.prepareStatement(strSentence.toString());
                                // The binding order must match the order of the SET list built
                                // above, column by column.
                                if (idDegeIngeConf_modified){
                                        if (idDegeIngeConf_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,idDegeIngeConf);
                                        iIndex++;
                                }
                                if (updateProgram_modified){
                                        if (updateProgram_null )
                                                psUpdate.setNull(iIndex, Types.VARCHAR );
                                        else
                                                psUpdate.setString(iIndex,updateProgram);
                                        iIndex++;
                                }
                                if (updateUser_modified){
                                        if (updateUser_null )
                                                psUpdate.setNull(iIndex, Types.VARCHAR );
                                        else
                                                psUpdate.setString(iIndex,updateUser);
                                        iIndex++;
                                }
                                if (createDate_modified){
                                        if (createDate_null )
                                                psUpdate.setNull(iIndex, Types.DATE);
                                        else
                                                psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                                        iIndex++;
                                }
                                if (updateDate_modified){
                                        if (updateDate_null )
                                                psUpdate.setNull(iIndex, Types.DATE);
                                        else
                                                psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                                        iIndex++;
                                }
                                if (idSecuencialElementos_modified){
                                        if (idSecuencialElementos_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,idSecuencialElementos);
                                        iIndex++;
                                }
                                if (codPotDisp_modified){
                                        if (codPotDisp_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,codPotDisp);
                                        iIndex++;
                                }
                                if (codPotIndisp_modified){
                                        if (codPotIndisp_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,codPotIndisp);
                                        iIndex++;
                                }
                                if (codPotDispPmo_modified){
                                        if (codPotDispPmo_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,codPotDispPmo);
                                        iIndex++;
                                }
                                if (codPotIndispPmo_modified){
                                        if (codPotIndispPmo_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,codPotIndispPmo);
                                        iIndex++;
                                }
                                if (codPotDispPi_modified){
                                        if (codPotDispPi_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,codPotDispPi);
                                        iIndex++;
                                }
                                if (codPotIndispPi_modified){
                                        if (codPotIndispPi_null )
                                                psUpdate.setNull(iIndex, Types.NUMERIC);
                                        else
                                                psUpdate.setLong(iIndex,codPotIndispPi);
                                        iIndex++;
                                }
                // The WHERE key is bound from the current idDegeIngeConf field. If
                // setIdDegeIngeConf was called since loading, the statement matches the row with
                // the new value, not the one originally read.
                psUpdate.setLong(iIndex,idDegeIngeConf);
                                iIndex++;

                                // Zero affected rows means no row has the key. This is reported as
                                // GcgcCorruptedRegisterException rather than returning false.
                                if ( psUpdate.executeUpdate() == 0 ) {
                                        throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_DEGE_INGE_CONF_MEASURES");
                                }

                        } finally {
                                if (psUpdate != null)
                                        psUpdate.close();
                        }

                        // The flags are cleared only when a statement ran and changed at least one
                        // row.
                        resetModifiedFlags();

                }
                return true;
        }

        public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
                // Deletes by the current idDegeIngeConf value, whatever its null flag says, so a
                // null key is sent as 0.
                PreparedStatement ps = null;
                int iIndex = 1;

                try
                {
                        ps = _connection.prepareStatement("DELETE FROM CENOPE_DEGE_INGE_CONF_MEASURES WHERE ID_DEGE_INGE_CONF=?");

                        ps.setLong(iIndex,idDegeIngeConf);
                        iIndex++;

                        // A missing row raises GcgcCorruptedRegisterException with the same
                        // message update uses.
                        if ( ps.executeUpdate() == 0 ) {
                                throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_DEGE_INGE_CONF_MEASURES");
                        }

                }
                finally
                {
                        if (ps != null)
                                ps.close();
                }

                // All flags are set so that insert can put the deleted row back unchanged. The
                // fields themselves keep their values.
                setModifiedFlags();

                return true;
        }

        /**
         * Returns a loaded object when a row with the key exists, and null otherwise. Only the
         * first row of the result is used.
         */
        public static CenopeDegeIngeConfMeasures read(Connection _connection, long _idDegeIngeConf) throws SQLException {

                CenopeDegeIngeConfMeasures refCenopeDegeIngeConfMeasures = new CenopeDegeIngeConfMeasures ();

                PreparedStatement ps = null;
                int iIndex = 1;

                // The key is a bound parameter here, unlike the filter text of the search methods.
                ps = _connection.prepareStatement("SELECT * FROM CENOPE_DEGE_INGE_CONF_MEASURES WHERE ID_DEGE_INGE_CONF=?");

                ps.setLong(iIndex,_idDegeIngeConf);
                iIndex++;

                ResultSet rs = ps.executeQuery();

                // loadResultSet clears the modified flags, so the returned object is ready for
                // update without writing back unchanged columns.
                if (rs.next()) {
                        refCenopeDegeIngeConfMeasures.loadResultSet(rs);
                } else {
                        refCenopeDegeIngeConfMeasures = null;
                }

                // Closing the statement also closes its ResultSet, as JDBC defines. Both are
                // closed only on this normal path.
                ps.close();

                return refCenopeDegeIngeConfMeasures;
        }

        /**
         * Reads every column by name from the current row of the cursor and does not advance it.
         * This is shared by read, search and SQLIterator. Each wasNull call must come right after
         * the getter for its own column.
         */
        public void loadResultSet(ResultSet _rs) throws SQLException {
                idDegeIngeConf = _rs.getLong("ID_DEGE_INGE_CONF");
                // wasNull is how a SQL NULL in a numeric column is detected, since getLong returns
                // 0 for it.
                idDegeIngeConf_null = _rs.wasNull();
                updateProgram = _rs.getString("UPDATE_PROGRAM"); 
                updateProgram_null = _rs.wasNull();
                updateUser = _rs.getString("UPDATE_USER"); 
                updateUser_null = _rs.wasNull();
                // getDate is called twice for a non-null value. Either way the last read is this
                // column, so the wasNull below still refers to CREATE_DATE.
                if (_rs.getDate("CREATE_DATE")!=null)
                        createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
                else
                        createDate = null;
                // True exactly when CREATE_DATE is NULL, which matches createDate being set to
                // null just above.
                createDate_null = _rs.wasNull();
                if (_rs.getDate("UPDATE_DATE")!=null)
                        updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
                else
                        updateDate = null;
                // Same double-read pattern as CREATE_DATE.
                updateDate_null = _rs.wasNull();
                idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                idSecuencialElementos_null = _rs.wasNull();
                codPotDisp = _rs.getLong("COD_POT_DISP");
                codPotDisp_null = _rs.wasNull();
                codPotIndisp = _rs.getLong("COD_POT_INDISP");
                codPotIndisp_null = _rs.wasNull();
                codPotDispPmo = _rs.getLong("COD_POT_DISP_PMO");
                codPotDispPmo_null = _rs.wasNull();
                codPotIndispPmo = _rs.getLong("COD_POT_INDISP_PMO");
                codPotIndispPmo_null = _rs.wasNull();
                codPotDispPi = _rs.getLong("COD_POT_DISP_PI");
                codPotDispPi_null = _rs.wasNull();
                codPotIndispPi = _rs.getLong("COD_POT_INDISP_PI");
                codPotIndispPi_null = _rs.wasNull();
                // A freshly loaded object counts as unchanged, so update sends only what is set
                // afterwards.
                resetModifiedFlags ();
                return;
        }

        /**
         * Loads every matching row into a Vector of CenopeDegeIngeConfMeasures. An empty result
         * gives an empty Vector, not null.
         */
        public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
                String query = "SELECT * FROM CENOPE_DEGE_INGE_CONF_MEASURES ";
                // _where and _sort are pasted into the SQL as text. They must be complete SQL
                // fragments, with column names and literals written out. Null or blank values are
                // skipped.
                if (_where!=null && _where.trim().length()>0) {
                        query += "WHERE " + _where + " ";
                }
                // Example: with _where "COD_POT_DISP = 3" and _sort "UPDATE_DATE DESC", the query
                // becomes "SELECT * FROM CENOPE_DEGE_INGE_CONF_MEASURES WHERE COD_POT_DISP = 3
                // ORDER BY UPDATE_DATE DESC ".
                if ( _sort!=null && _sort.trim().length()>0 ) {
                        query += " ORDER BY " + _sort + " ";
                }

                Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);

                Vector myCenopeDegeIngeConfMeasureses = new Vector();
                // A new object is made per row, since loadResultSet overwrites every field of the
                // object it fills.
                while (ls_rs.next()) {
                        CenopeDegeIngeConfMeasures myCenopeDegeIngeConfMeasures = new CenopeDegeIngeConfMeasures();
                        myCenopeDegeIngeConfMeasures.loadResultSet(ls_rs);
                        myCenopeDegeIngeConfMeasureses.addElement(myCenopeDegeIngeConfMeasures);
                }
                // The ResultSet and Statement are closed here only when all rows have been read
                // without an exception.
                ls_rs.close();
                myStatement.close();

                return myCenopeDegeIngeConfMeasureses;
        }

        /**
         * Builds the same query as search but returns a lazy iterator over the open ResultSet. The
         * caller must consume it and call close, which also closes the Statement opened here.
         */
        public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
                String query = "SELECT * FROM CENOPE_DEGE_INGE_CONF_MEASURES ";
                if (_where!=null && _where.trim().length()>0) {
                        query += "WHERE " + _where + " ";
                }
                if ( _sort!=null && _sort.trim().length()>0 ) {
                        query += " ORDER BY " + _sort + " ";
                }

                Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);

                // The iterator's constructor already moves to the first row.
                ISQLIterator  itCenopeDegeIngeConfMeasureses = new SQLIterator(ls_rs);

                return itCenopeDegeIngeConfMeasureses;
        }

        /**
         * Returns the number of matching rows. COUNT always produces one row, which is why the
         * unchecked next below has a row to read.
         */
        public static long countByCriteria(Connection _connection, String _where) throws SQLException {                String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_INGE_CONF_MEASURES ";
                if (_where!=null && _where.trim().length()>0) {
                        query += "WHERE " + _where + " ";
                }

                Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                // An aggregate without GROUP BY returns a single row even when no rows match, so
                // this call always finds data.
                ls_rs.next(); 

                // The column is read by its alias RECORD_COUNT.
                long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
                ls_rs.close();
                myStatement.close();

                return ll_recordCount;
         }

        /**
         * Shared by every sum method. The column name is placed into the SQL as text, and its
         * callers in this class pass only fixed literals.
         */
        private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {                String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_INGE_CONF_MEASURES ";
                if (_where!=null && _where.trim().length()>0) {
                        query += "WHERE " + _where + " ";
                }

                Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                // SUM without GROUP BY also returns one row, holding NULL when nothing matches.
                ls_rs.next();

                // getDouble maps SQL NULL to 0.0, so "no rows" and "sum is zero" give the same
                // result.
                double ld_sumatory = ls_rs.getDouble("SUMATORY");
                ls_rs.close();
                myStatement.close();
                return ld_sumatory;
         }

        /**
         * Applies an aggregate function by name to a column. Both names are placed in the SQL as
         * text, and this class calls it only with MAX and MIN.
         */
        private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {                String query = "SELECT " + _function  + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_INGE_CONF_MEASURES ";
                if (_where!=null && _where.trim().length()>0) {
                        query += "WHERE " + _where + " ";
                }
                Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                Object obj_result = null;

                // The result stays null when there is no row or the aggregate is SQL NULL, for
                // example MAX over zero matching rows.
                if (ls_rs.next()){
	                obj_result = ls_rs.getObject("CALCULATION");
                        // Numeric results that arrive as BigDecimal become Double, and Timestamp
                        // results become java.sql.Date. Other types, such as strings, are returned
                        // unchanged.
                        if (obj_result instanceof BigDecimal)
                                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
                        else if (obj_result instanceof Timestamp)
                                obj_result = new Date(((Timestamp)obj_result).getTime());
                }
                ls_rs.close();
                myStatement.close();
                return obj_result;
         }

        public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {   
                // Example: maxByCriteria(conn, null, "COD_POT_DISP") over values 2, 9 and NULL
                // returns 9.0 as a Double, if the driver returns the value as BigDecimal.
                return functionByCriteria(_connection, _where, _columnName, "MAX");
         }

        public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {   
                // Same conversions as maxByCriteria. Columns of any type can be named, so callers
                // must cast the returned Object to match.
                return functionByCriteria(_connection, _where, _columnName, "MIN");
         }

        /**
         * Assigns a new key from the default sequence generator and marks it modified. Call this
         * before insert when the key is not given.
         */
        public void newId(Connection _connection) throws SQLException {
                // The sequence name and this class's name are passed to the generator, which uses
                // the caller's connection.
                setIdDegeIngeConf(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_INGE_CONF_MEA", 
                        getClass().getName(), 
                        _connection ));
        } 

        /**
         * Borrows a connection from the shared Pool just to fetch the sequence value, leaving any
         * caller transaction out of it.
         */
        public void newId() throws SQLException { 
                Pool refPool = Pool.getInstance();
                Connection conn = null;
                try { 
                        conn = refPool.getConnection();
                        newId(conn);
                }
                finally {
                        // The connection goes back to the pool even if the sequence call throws. A
                        // failure in getConnection leaves conn null, and nothing is freed.
                        if (conn!=null) 
                                refPool.freeConnection(conn);
                }
        } 

        /**
         *  Iterator class to search results
         */
        protected static class SQLIterator implements ISQLIterator {

                /**
                 * The iterator reads one row ahead: ne records whether the cursor currently rests
                 * on a row not yet returned.
                 */
                ResultSet rs;
                boolean ne;

                /**
                 * Calling next at once means hasNext can answer without moving the cursor, so it
                 * can be called any number of times.
                 */
                public SQLIterator(ResultSet _rs) throws SQLException {
                        rs = _rs;
                        ne = rs.next();
                }

                public boolean hasNext() throws SQLException {
                        return ne;
                }

                /**
                 * Loads the current row into a new object, then advances. Example: over two rows,
                 * the first call returns row 1 and leaves ne true, the second returns row 2 and
                 * sets ne false.
                 */
                public Object next() throws SQLException {
                        if (hasNext()) {
                                CenopeDegeIngeConfMeasures myCenopeDegeIngeConfMeasures = new CenopeDegeIngeConfMeasures();
                                myCenopeDegeIngeConfMeasures.loadResultSet(rs);
                                ne = rs.next(); 
                                return myCenopeDegeIngeConfMeasures;
                        }
                        else {
                                // Once the rows are used up, further calls throw instead of
                                // returning null.
                                throw new NoSuchElementException();
                        }
                }

                public void close() throws SQLException {
                        // The Statement is taken from the ResultSet before the ResultSet is
                        // closed. This closes the Statement that searchIterator created and never
                        // closed itself.
                        Statement st = rs.getStatement();
                        rs.close();
                        st.close();
                }
        }

}
