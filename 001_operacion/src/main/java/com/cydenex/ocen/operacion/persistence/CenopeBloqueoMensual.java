/*
 * Maps one row of the CENOPE_BLOQUEO_MENSUAL table to an object that holds one value per column,
 * each paired with a null flag and a modified flag. Setters and loadResultSet fill the values and
 * flags. insert and update build their SQL from the modified flags, while insertAll writes every
 * column in a fixed order. An OPTIMIST_LOCK counter guards writes: update and delete match the row
 * on its id and the lock value last read or written, and update advances the lock. Static helpers
 * run SELECT, COUNT, SUM, MAX and MIN over caller-supplied WHERE text, and newId fills the id from
 * a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Each column is kept as a value plus two flags, and the flags decide what reaches the database.
 * The Null flag decides whether SQL NULL is bound in place of the value. The Modified flag decides
 * whether insert and update name the column at all.
 */
public class CenopeBloqueoMensual
{
        /**
         * Fixed column list used by insertAll; its twelve placeholders are bound in exactly this
         * order. OPTIMIST_LOCK comes last, after BLOQUEADO_OPR and BLOQUEADO_SAP, which is not the
         * order the fields are declared in below.
         */
        private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BLOQUEO_MENSUAL(ID_CENOPE_BLOQUEO_MENSUAL,ID_SECUENCIAL_ELEMENTOS,ANO,MES,BLOQUEADO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,BLOQUEADO_OPR,BLOQUEADO_SAP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
        /**
         * Deletes only when both the id and the lock match, so a row whose lock has moved on since
         * this object last saw it is left in place and delete reports it by exception.
         */
        private static final String SQL_DELETE = "DELETE FROM CENOPE_BLOQUEO_MENSUAL WHERE ID_CENOPE_BLOQUEO_MENSUAL=? AND OPTIMIST_LOCK=?";
        /**
         * Lookup by ID_CENOPE_BLOQUEO_MENSUAL used by read; SELECT * lets loadResultSet pick every
         * column by name.
         */
        private static final String SQL_READ = "SELECT * FROM CENOPE_BLOQUEO_MENSUAL WHERE ID_CENOPE_BLOQUEO_MENSUAL=?";
        /**
         * Every column uses the same three fields. The value comes first. The Null flag starts
         * true, so a column never set counts as NULL. The Modified flag starts false, so insert
         * and update leave the column out until a setter or setNull method runs. loadResultSet
         * sets only the value and the Null flag.
         */
        private long idCenopeBloqueoMensual;
        private boolean idCenopeBloqueoMensualNull = true;
        private boolean idCenopeBloqueoMensualModified = false;
        private long idSecuencialElementos;
        private boolean idSecuencialElementosNull = true;
        private boolean idSecuencialElementosModified = false;
        private long ano;
        private boolean anoNull = true;
        private boolean anoModified = false;
        private long mes;
        private boolean mesNull = true;
        private boolean mesModified = false;
        private boolean bloqueado;
        private boolean bloqueadoNull = true;
        private boolean bloqueadoModified = false;
        private Date createDate;
        private boolean createDateNull = true;
        private boolean createDateModified = false;
        private Date updateDate;
        private boolean updateDateNull = true;
        private boolean updateDateModified = false;
        private String updateProgram;
        private boolean updateProgramNull = true;
        private boolean updateProgramModified = false;
        private String updateUser;
        private boolean updateUserNull = true;
        private boolean updateUserModified = false;
        /**
         * Row version counter. insert and insertAll write 1, and update writes the next value in
         * the range 1 to 99. update and delete require the stored value to equal this one.
         */
        private long optimistLock;
        private boolean optimistLockNull = true;
        private boolean optimistLockModified = false;
        private boolean bloqueadoOpr;
        private boolean bloqueadoOprNull = true;
        private boolean bloqueadoOprModified = false;
        private boolean bloqueadoSap;
        private boolean bloqueadoSapNull = true;
        private boolean bloqueadoSapModified = false;
        
        /**
         * Creates an object with every column NULL and unmodified; fill it with setters,
         * loadResultSet or newId before writing it.
         */
        public CenopeBloqueoMensual()
        {
        }
        
        /**
         * Returns 0 when the column is NULL, so check isNullIdCenopeBloqueoMensual to tell a real
         * 0 from a missing value.
         */
        public long getIdCenopeBloqueoMensual()
        {
                return idCenopeBloqueoMensual;
        }
        
        /**
         * Marks the column as set and non-null, so insert and update include it and bind this
         * value.
         */
        public void setIdCenopeBloqueoMensual(long _idCenopeBloqueoMensual)
        {
                idCenopeBloqueoMensual = _idCenopeBloqueoMensual;
                idCenopeBloqueoMensualModified = true;
                idCenopeBloqueoMensualNull = false;
        }
        
        /**
         * Stores 0 only as a placeholder and marks the column Modified, so the next insert or
         * update binds SQL NULL for it rather than skipping it.
         */
        public void setNullIdCenopeBloqueoMensual()
        {
                idCenopeBloqueoMensual = 0;
                idCenopeBloqueoMensualModified = true;
                idCenopeBloqueoMensualNull = true;
        }
        
        /**
         * Returns the SUM of this column over the rows matching _where, through sumByCriteria.
         * _where is raw SQL text given without the WHERE keyword, and a null or blank value sums
         * the whole table.
         */
        public static double sumIdCenopeBloqueoMensual(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "ID_CENOPE_BLOQUEO_MENSUAL");
        }
        
        public boolean isNullIdCenopeBloqueoMensual()
        {
                return idCenopeBloqueoMensualNull;
        }
        
        /**
         * Returns 0 for a NULL column; isNullIdSecuencialElementos distinguishes the two.
         */
        public long getIdSecuencialElementos()
        {
                return idSecuencialElementos;
        }
        
        /**
         * Sets the value and both flags, so the column is written by the next insert or update.
         */
        public void setIdSecuencialElementos(long _idSecuencialElementos)
        {
                idSecuencialElementos = _idSecuencialElementos;
                idSecuencialElementosModified = true;
                idSecuencialElementosNull = false;
        }
        
        /**
         * The stored 0 is never sent; the Null flag makes insert and update bind NUMERIC NULL.
         */
        public void setNullIdSecuencialElementos()
        {
                idSecuencialElementos = 0;
                idSecuencialElementosModified = true;
                idSecuencialElementosNull = true;
        }
        
        /**
         * Sums ID_SECUENCIAL_ELEMENTOS over the matching rows; an empty match returns 0.0 (see
         * sumByCriteria).
         */
        public static double sumIdSecuencialElementos(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
        }
        
        public boolean isNullIdSecuencialElementos()
        {
                return idSecuencialElementosNull;
        }
        
        /**
         * Returns 0 when ANO is NULL; use isNullAno to detect that case.
         */
        public long getAno()
        {
                return ano;
        }
        
        /**
         * Marks ANO as set and modified.
         */
        public void setAno(long _ano)
        {
                ano = _ano;
                anoModified = true;
                anoNull = false;
        }
        
        /**
         * Sets the placeholder 0 and flags ANO to be written as NULL.
         */
        public void setNullAno()
        {
                ano = 0;
                anoModified = true;
                anoNull = true;
        }
        
        /**
         * Sums ANO over the rows selected by the raw _where text.
         */
        public static double sumAno(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "ANO");
        }
        
        public boolean isNullAno()
        {
                return anoNull;
        }
        
        /**
         * Returns 0 when MES is NULL; use isNullMes to detect that case.
         */
        public long getMes()
        {
                return mes;
        }
        
        /**
         * Marks MES as set and modified.
         */
        public void setMes(long _mes)
        {
                mes = _mes;
                mesModified = true;
                mesNull = false;
        }
        
        /**
         * Sets the placeholder 0 and flags MES to be written as NULL.
         */
        public void setNullMes()
        {
                mes = 0;
                mesModified = true;
                mesNull = true;
        }
        
        /**
         * Sums MES over the rows selected by _where; for example, two matching rows with MES 3 and
         * 4 give 7.0.
         */
        public static double sumMes(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "MES");
        }
        
        public boolean isNullMes()
        {
                return mesNull;
        }
        
        /**
         * Returns false both for a stored false and for NULL; isNullBloqueado tells them apart.
         */
        public boolean getBloqueado()
        {
                return bloqueado;
        }
        
        /**
         * Marks BLOQUEADO as set; writes encode it as 1 for true and 0 for false.
         */
        public void setBloqueado(boolean _bloqueado)
        {
                bloqueado = _bloqueado;
                bloqueadoModified = true;
                bloqueadoNull = false;
        }
        
        /**
         * The stored false is only a placeholder; the Null flag makes the writes bind NUMERIC
         * NULL.
         */
        public void setNullBloqueado()
        {
                bloqueado = false;
                bloqueadoModified = true;
                bloqueadoNull = true;
        }
        
        /**
         * BLOQUEADO is written as 1 or 0, so the sum counts the rows stored as true: three
         * matching rows holding 1, 0 and 1 give 2.0.
         */
        public static double sumBloqueado(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "BLOQUEADO");
        }
        
        public boolean isNullBloqueado()
        {
                return bloqueadoNull;
        }
        
        /**
         * Returns null when CREATE_DATE is NULL.
         */
        public Date getCreateDate()
        {
                return createDate;
        }
        
        /**
         * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
         * the Null flag follows whatever that call returns. Use setCreateDateExtended to keep the
         * given Date unchanged.
         */
        public void setCreateDate(Date _createDate)
        {
                createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
                createDateModified = true;
                createDateNull = (createDate == null);
        }
        
        /**
         * Stores the Date exactly as given, without the helper call; a null argument sets the Null
         * flag. copy uses this setter so the source value is carried over untouched.
         */
        public void setCreateDateExtended(Date _createDate)
        {
                createDate = _createDate;
                createDateModified = true;
                createDateNull = (createDate == null);
        }
        
        /**
         * Marks CREATE_DATE to be written as DATE-typed NULL by the next insert or update.
         */
        public void setNullCreateDate()
        {
                createDate = null;
                createDateModified = true;
                createDateNull = true;
        }
        
        public boolean isNullCreateDate()
        {
                return createDateNull;
        }
        
        /**
         * Returns null when UPDATE_DATE is NULL.
         */
        public Date getUpdateDate()
        {
                return updateDate;
        }
        
        /**
         * Same handling as setCreateDate: the value goes through simpleDateWithoutTime first, and
         * the Null flag reflects the result.
         */
        public void setUpdateDate(Date _updateDate)
        {
                updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
                updateDateModified = true;
                updateDateNull = (updateDate == null);
        }
        
        /**
         * Keeps the given Date unchanged, unlike setUpdateDate; a null argument sets the Null
         * flag.
         */
        public void setUpdateDateExtended(Date _updateDate)
        {
                updateDate = _updateDate;
                updateDateModified = true;
                updateDateNull = (updateDate == null);
        }
        
        /**
         * Marks UPDATE_DATE to be written as NULL.
         */
        public void setNullUpdateDate()
        {
                updateDate = null;
                updateDateModified = true;
                updateDateNull = true;
        }
        
        public boolean isNullUpdateDate()
        {
                return updateDateNull;
        }
        
        /**
         * Returns an empty string both when the field is null and when it holds the text null.
         * insert, insertAll and update bind the raw field, not this result.
         */
        public String getUpdateProgram()
        {
                if (updateProgram == null)
                {
                        return "";
                }
                if (updateProgram.equals("null"))
                {
                        return "";
                }
                return updateProgram;
        }
        
        /**
         * A null argument sets the Null flag, so it acts like setNullUpdateProgram; an empty
         * string is kept as a non-null value.
         */
        public void setUpdateProgram(String _updateProgram)
        {
                updateProgram = _updateProgram;
                updateProgramModified = true;
                updateProgramNull = (updateProgram == null);
        }
        
        /**
         * Marks UPDATE_PROGRAM to be written as VARCHAR-typed NULL.
         */
        public void setNullUpdateProgram()
        {
                updateProgram = null;
                updateProgramModified = true;
                updateProgramNull = true;
        }
        
        public boolean isNullUpdateProgram()
        {
                return updateProgramNull;
        }
        
        /**
         * Same mapping as getUpdateProgram: a null field or the text null comes back as an empty
         * string.
         */
        public String getUpdateUser()
        {
                if (updateUser == null)
                {
                        return "";
                }
                if (updateUser.equals("null"))
                {
                        return "";
                }
                return updateUser;
        }
        
        /**
         * A null argument sets the Null flag; any other string, including an empty one, is written
         * as given.
         */
        public void setUpdateUser(String _updateUser)
        {
                updateUser = _updateUser;
                updateUserModified = true;
                updateUserNull = (updateUser == null);
        }
        
        /**
         * Marks UPDATE_USER to be written as VARCHAR-typed NULL.
         */
        public void setNullUpdateUser()
        {
                updateUser = null;
                updateUserModified = true;
                updateUserNull = true;
        }
        
        public boolean isNullUpdateUser()
        {
                return updateUserNull;
        }
        
        /**
         * Returns the lock value that update and delete put in their WHERE clause.
         */
        public long getOptimistLock()
        {
                return optimistLock;
        }
        
        /**
         * insert, insertAll and update call this with the lock value they wrote. Setting it
         * directly changes the value that the next update or delete compares against.
         */
        public void setOptimistLock(long _optimistLock)
        {
                optimistLock = _optimistLock;
                optimistLockModified = true;
                optimistLockNull = false;
        }
        
        /**
         * Leaves the lock at 0; update and delete still bind that 0, because they do not check the
         * Null flag.
         */
        public void setNullOptimistLock()
        {
                optimistLock = 0;
                optimistLockModified = true;
                optimistLockNull = true;
        }
        
        /**
         * Sums OPTIMIST_LOCK over the matching rows; an empty match returns 0.0.
         */
        public static double sumOptimistLock(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
        }
        
        public boolean isNullOptimistLock()
        {
                return optimistLockNull;
        }
        
        /**
         * Returns false for a NULL column; isNullBloqueadoOpr distinguishes it from a stored
         * false.
         */
        public boolean getBloqueadoOpr()
        {
                return bloqueadoOpr;
        }
        
        /**
         * Marks BLOQUEADO_OPR as set; writes encode it as 1 or 0.
         */
        public void setBloqueadoOpr(boolean _bloqueadoOpr)
        {
                bloqueadoOpr = _bloqueadoOpr;
                bloqueadoOprModified = true;
                bloqueadoOprNull = false;
        }
        
        /**
         * The false is a placeholder; the column is written as NUMERIC NULL.
         */
        public void setNullBloqueadoOpr()
        {
                bloqueadoOpr = false;
                bloqueadoOprModified = true;
                bloqueadoOprNull = true;
        }
        
        /**
         * The 1/0 encoding makes this the number of matching rows stored as true.
         */
        public static double sumBloqueadoOpr(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "BLOQUEADO_OPR");
        }
        
        public boolean isNullBloqueadoOpr()
        {
                return bloqueadoOprNull;
        }
        
        /**
         * Returns false for a NULL column; isNullBloqueadoSap distinguishes it from a stored
         * false.
         */
        public boolean getBloqueadoSap()
        {
                return bloqueadoSap;
        }
        
        /**
         * Marks BLOQUEADO_SAP as set; writes encode it as 1 or 0.
         */
        public void setBloqueadoSap(boolean _bloqueadoSap)
        {
                bloqueadoSap = _bloqueadoSap;
                bloqueadoSapModified = true;
                bloqueadoSapNull = false;
        }
        
        /**
         * The false is a placeholder; the column is written as NUMERIC NULL.
         */
        public void setNullBloqueadoSap()
        {
                bloqueadoSap = false;
                bloqueadoSapModified = true;
                bloqueadoSapNull = true;
        }
        
        /**
         * Counts the matching rows whose BLOQUEADO_SAP is stored as 1.
         */
        public static double sumBloqueadoSap(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                return sumByCriteria(_connection, _where, "BLOQUEADO_SAP");
        }
        
        public boolean isNullBloqueadoSap()
        {
                return bloqueadoSapNull;
        }
        
        /**
         * Builds a new object column by column through the public setters, so every column in the
         * copy is marked Modified, including those copied as NULL. An insert of the copy therefore
         * names all columns and writes an explicit NULL wherever the source was NULL. Dates go
         * through the Extended setters, so the helper is not applied a second time.
         */
        public CenopeBloqueoMensual copy()
        {
                CenopeBloqueoMensual newObj = new CenopeBloqueoMensual();
                // The source's Null flag, not its value, decides the branch, so a NULL column
                // stays NULL instead of becoming 0.
                if (idCenopeBloqueoMensualNull)
                {
                        newObj.setNullIdCenopeBloqueoMensual();
                }
                else
                {
                        newObj.setIdCenopeBloqueoMensual(getIdCenopeBloqueoMensual());
                }
                if (idSecuencialElementosNull)
                {
                        newObj.setNullIdSecuencialElementos();
                }
                else
                {
                        newObj.setIdSecuencialElementos(getIdSecuencialElementos());
                }
                if (anoNull)
                {
                        newObj.setNullAno();
                }
                else
                {
                        newObj.setAno(getAno());
                }
                if (mesNull)
                {
                        newObj.setNullMes();
                }
                else
                {
                        newObj.setMes(getMes());
                }
                if (bloqueadoNull)
                {
                        newObj.setNullBloqueado();
                }
                else
                {
                        newObj.setBloqueado(getBloqueado());
                }
                if (createDateNull)
                {
                        newObj.setNullCreateDate();
                }
                else
                {
                        // setCreateDateExtended keeps the stored Date as it is; setCreateDate
                        // would pass it through simpleDateWithoutTime again.
                        newObj.setCreateDateExtended(getCreateDate());
                }
                if (updateDateNull)
                {
                        newObj.setNullUpdateDate();
                }
                else
                {
                        // Same reasoning as for CREATE_DATE: the Extended setter keeps the stored
                        // value.
                        newObj.setUpdateDateExtended(getUpdateDate());
                }
                if (updateProgramNull)
                {
                        newObj.setNullUpdateProgram();
                }
                else
                {
                        newObj.setUpdateProgram(getUpdateProgram());
                }
                if (updateUserNull)
                {
                        newObj.setNullUpdateUser();
                }
                else
                {
                        newObj.setUpdateUser(getUpdateUser());
                }
                // The lock is copied too, so update or delete on the copy targets the same row
                // version as the source.
                if (optimistLockNull)
                {
                        newObj.setNullOptimistLock();
                }
                else
                {
                        newObj.setOptimistLock(getOptimistLock());
                }
                if (bloqueadoOprNull)
                {
                        newObj.setNullBloqueadoOpr();
                }
                else
                {
                        newObj.setBloqueadoOpr(getBloqueadoOpr());
                }
                if (bloqueadoSapNull)
                {
                        newObj.setNullBloqueadoSap();
                }
                else
                {
                        newObj.setBloqueadoSap(getBloqueadoSap());
                }
                return newObj;
        }
        
        /**
         * Builds an INSERT that names only the columns whose Modified flag is set, plus
         * OPTIMIST_LOCK, which is always written as 1; unnamed columns get whatever the table
         * supplies. For example, with only ano and mes set, the column list is
         * "ANO","MES","OPTIMIST_LOCK", the values are ?,?,?, and the binds are ano, mes and 1.
         * Returns true after execution; SQL failures propagate as SQLException.
         */
        public boolean insert(Connection _connection)
                throws java.sql.SQLException
        {
                // These numbers are only initial capacities; StringBuffer grows when the text is
                // longer.
                StringBuffer strColumns = new StringBuffer(185);
                StringBuffer strValues = new StringBuffer(36);
                // Separator written before each entry. It is a space for the first entry and a
                // comma for every later one, so the list never needs a leading or trailing comma
                // trimmed.
                char cFirstTime = ' ';
                
                if (idCenopeBloqueoMensualModified)
                {
                        strColumns.append(cFirstTime);
                        // Column names are written as double-quoted SQL identifiers in upper case.
                        strColumns.append('\"');
                        strColumns.append("ID_CENOPE_BLOQUEO_MENSUAL");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (idSecuencialElementosModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("ID_SECUENCIAL_ELEMENTOS");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (anoModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("ANO");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (mesModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("MES");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (bloqueadoModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("BLOQUEADO");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (createDateModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("CREATE_DATE");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (updateDateModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("UPDATE_DATE");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (updateProgramModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("UPDATE_PROGRAM");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (updateUserModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("UPDATE_USER");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (bloqueadoOprModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("BLOQUEADO_OPR");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                if (bloqueadoSapModified)
                {
                        strColumns.append(cFirstTime);
                        strColumns.append('\"');
                        strColumns.append("BLOQUEADO_SAP");
                        strColumns.append('\"');
                        strValues.append(cFirstTime);
                        strValues.append('?');
                        cFirstTime = ',';
                }
                // OPTIMIST_LOCK is appended unconditionally and always last. The statement
                // therefore has at least one column even when nothing was set, and the lock
                // placeholder is the final one bound.
                strColumns.append(cFirstTime);
                strColumns.append('\"');
                strColumns.append("OPTIMIST_LOCK");
                strColumns.append('\"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
                // 46 covers the fixed INSERT INTO ... VALUES text around the two lists.
                StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
                strSentence.append("INSERT INTO CENOPE_BLOQUEO_MENSUAL(");
                strSentence.append(strColumns);
                strSentence.append(") VALUES (");
                strSentence.append(strValues);
                strSentence.append(")");
                PreparedStatement ps = null;
                // Placeholders are bound in the same field order in which the columns were
                // appended above. Adding or reordering a column means changing both sequences
                // together; otherwise values land in the wrong columns.
                int iIndex = 1;
                try
                {
                        ps = _connection.prepareStatement(strSentence.toString());
                        if (idCenopeBloqueoMensualModified)
                        {
                                if (idCenopeBloqueoMensualNull)
                                {
                                        // A column that is modified but NULL is bound as typed
                                        // NULL rather than as the placeholder value 0.
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex, idCenopeBloqueoMensual);
                                }
                                iIndex++;
                        }
                        if (idSecuencialElementosModified)
                        {
                                if (idSecuencialElementosNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex, idSecuencialElementos);
                                }
                                iIndex++;
                        }
                        if (anoModified)
                        {
                                if (anoNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex, ano);
                                }
                                iIndex++;
                        }
                        if (mesModified)
                        {
                                if (mesNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else
                                {
                                        ps.setLong(iIndex, mes);
                                }
                                iIndex++;
                        }
                        if (bloqueadoModified)
                        {
                                if (bloqueadoNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else 
                                {
                                        // Booleans are stored as the numbers 1 and 0.
                                        if (bloqueado)
                                        {
                                                ps.setInt(iIndex, 1);
                                        }
                                        else
                                        {
                                                ps.setInt(iIndex, 0);
                                        }
                                }
                                iIndex++;
                        }
                        if (createDateModified)
                        {
                                if (createDateNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.DATE);
                                }
                                else
                                {
                                        // Dates are bound as Timestamps built from the Date's
                                        // millisecond value, so any time part the Date carries is
                                        // sent. NULL dates are typed as DATE.
                                        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                                }
                                iIndex++;
                        }
                        if (updateDateModified)
                        {
                                if (updateDateNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.DATE);
                                }
                                else
                                {
                                        ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                                }
                                iIndex++;
                        }
                        if (updateProgramModified)
                        {
                                if (updateProgramNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                                }
                                else
                                {
                                        ps.setString(iIndex, updateProgram);
                                }
                                iIndex++;
                        }
                        if (updateUserModified)
                        {
                                if (updateUserNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                                }
                                else
                                {
                                        ps.setString(iIndex, updateUser);
                                }
                                iIndex++;
                        }
                        if (bloqueadoOprModified)
                        {
                                if (bloqueadoOprNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else 
                                {
                                        if (bloqueadoOpr)
                                        {
                                                ps.setInt(iIndex, 1);
                                        }
                                        else
                                        {
                                                ps.setInt(iIndex, 0);
                                        }
                                }
                                iIndex++;
                        }
                        if (bloqueadoSapModified)
                        {
                                if (bloqueadoSapNull)
                                {
                                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                }
                                else 
                                {
                                        if (bloqueadoSap)
                                        {
                                                ps.setInt(iIndex, 1);
                                        }
                                        else
                                        {
                                                ps.setInt(iIndex, 0);
                                        }
                                }
                                iIndex++;
                        }
                        // The last placeholder is the lock, which is always 1 for a new row. The
                        // object is given the same value so that a later update or delete matches
                        // this row version.
                        ps.setLong(iIndex, 1);
                        setOptimistLock(1L);
                        // Modified flags are not cleared afterwards, so an update on the same
                        // object resends the same columns along with the lock.
                        ps.executeUpdate();
                }
                finally
                {
                        // The statement is closed even when binding or execution throws; the
                        // connection stays open and remains the caller's.
                        if (ps != null)
                        {
                                ps.close();
                        }
                }
                return true;
        }
        
        /**
         * Writes every column through SQL_INSERT_ALL regardless of the Modified flags. A column
         * never set still has its Null flag true from construction, so it is written as an
         * explicit NULL rather than left to a default. OPTIMIST_LOCK is written as 1 and mirrored
         * into the object, as in insert.
         */
        public boolean insertAll(Connection _connection)
                throws java.sql.SQLException
        {
                PreparedStatement ps = null;
                int iIndex = 1;
                try
                {
                        ps = _connection.prepareStatement(SQL_INSERT_ALL);
                        // Binds follow the column order of SQL_INSERT_ALL, placeholders 1 to 12;
                        // any change there must be mirrored here.
                        if (idCenopeBloqueoMensualNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex, idCenopeBloqueoMensual);
                        }
                        iIndex++;
                        if (idSecuencialElementosNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex, idSecuencialElementos);
                        }
                        iIndex++;
                        if (anoNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex, ano);
                        }
                        iIndex++;
                        if (mesNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setLong(iIndex, mes);
                        }
                        iIndex++;
                        if (bloqueadoNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                // Same 1/0 boolean encoding as insert, written inline.
                                ps.setInt(iIndex, (bloqueado ? 1 : 0));
                        }
                        iIndex++;
                        if (createDateNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.DATE);
                        }
                        else
                        {
                                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                        }
                        iIndex++;
                        if (updateDateNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.DATE);
                        }
                        else
                        {
                                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                        }
                        iIndex++;
                        if (updateProgramNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.VARCHAR);
                        }
                        else
                        {
                                ps.setString(iIndex, updateProgram);
                        }
                        iIndex++;
                        if (updateUserNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.VARCHAR);
                        }
                        else
                        {
                                ps.setString(iIndex, updateUser);
                        }
                        iIndex++;
                        if (bloqueadoOprNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setInt(iIndex, (bloqueadoOpr ? 1 : 0));
                        }
                        iIndex++;
                        if (bloqueadoSapNull)
                        {
                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                        }
                        else
                        {
                                ps.setInt(iIndex, (bloqueadoSap ? 1 : 0));
                        }
                        iIndex++;
                        // After eleven increments iIndex is 12, the OPTIMIST_LOCK placeholder.
                        ps.setLong(iIndex, 1);
                        setOptimistLock(1L);
                        ps.executeUpdate();
                }
                finally
                {
                        if (ps != null)
                        {
                                ps.close();
                        }
                }
                return true;
        }
        
        /**
         * Builds an UPDATE whose SET list holds only the modified columns plus the next lock
         * value, and whose WHERE clause requires the object's id and its current lock. If no
         * column is modified, nothing is sent and the method still returns true. Zero affected
         * rows raise GcgcCorruptedRegisterException; on success the object's lock moves to the
         * value written.
         */
        public boolean update(Connection _connection)
                throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
        {
                StringBuffer strSet = new StringBuffer(209);
                char cFirstTime = ' ';
                // Stays false when no column is modified. The lock alone does not count, so an
                // unchanged object never advances OPTIMIST_LOCK.
                boolean hasColumnToUpdate = false;
                // Starts at 1 and is replaced by the computed next value before it is bound.
                long lNextOptimistLock = 1;
                
                // The id enters the SET list only if its setter or setNull method was called; the
                // WHERE clause binds the same idCenopeBloqueoMensual field.
                if (idCenopeBloqueoMensualModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("ID_CENOPE_BLOQUEO_MENSUAL");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (idSecuencialElementosModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("ID_SECUENCIAL_ELEMENTOS");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (anoModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("ANO");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (mesModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("MES");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (bloqueadoModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("BLOQUEADO");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (createDateModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("CREATE_DATE");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (updateDateModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("UPDATE_DATE");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (updateProgramModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("UPDATE_PROGRAM");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (updateUserModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("UPDATE_USER");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (bloqueadoOprModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("BLOQUEADO_OPR");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                if (bloqueadoSapModified)
                {
                        strSet.append(cFirstTime);
                        strSet.append("BLOQUEADO_SAP");
                        strSet.append("=?");
                        cFirstTime = ',';
                        hasColumnToUpdate = true;
                }
                // The lock always closes the SET list. cFirstTime is a comma whenever
                // hasColumnToUpdate is true, which is the only case in which this text is used.
                strSet.append(cFirstTime);
                strSet.append("OPTIMIST_LOCK");
                strSet.append("=?");
                if (hasColumnToUpdate)
                {
                        StringBuffer strSentence = new StringBuffer(88 + strSet.length());
                        strSentence.append("UPDATE CENOPE_BLOQUEO_MENSUAL SET ");
                        strSentence.append(strSet);
                        // Two trailing placeholders follow the SET list: the id, then the lock
                        // value the object holds now.
                        strSentence.append(" WHERE ID_CENOPE_BLOQUEO_MENSUAL=? AND OPTIMIST_LOCK=?");
                        PreparedStatement ps = null;
                        int iIndex = 1;
                        try
                        {
                                ps = _connection.prepareStatement(strSentence.toString());
                                // Binds the modified columns in the same order their names were
                                // appended to strSet.
                                if (idCenopeBloqueoMensualModified)
                                {
                                        if (idCenopeBloqueoMensualNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                ps.setLong(iIndex, idCenopeBloqueoMensual);
                                        }
                                        iIndex++;
                                }
                                if (idSecuencialElementosModified)
                                {
                                        if (idSecuencialElementosNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                ps.setLong(iIndex, idSecuencialElementos);
                                        }
                                        iIndex++;
                                }
                                if (anoModified)
                                {
                                        if (anoNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                ps.setLong(iIndex, ano);
                                        }
                                        iIndex++;
                                }
                                if (mesModified)
                                {
                                        if (mesNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else
                                        {
                                                ps.setLong(iIndex, mes);
                                        }
                                        iIndex++;
                                }
                                if (bloqueadoModified)
                                {
                                        if (bloqueadoNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else 
                                        {
                                                if (bloqueado)
                                                {
                                                        ps.setInt(iIndex, 1);
                                                }
                                                else
                                                {
                                                        ps.setInt(iIndex, 0);
                                                }
                                        }
                                        iIndex++;
                                }
                                if (createDateModified)
                                {
                                        if (createDateNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.DATE);
                                        }
                                        else
                                        {
                                                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                                        }
                                        iIndex++;
                                }
                                if (updateDateModified)
                                {
                                        if (updateDateNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.DATE);
                                        }
                                        else
                                        {
                                                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                                        }
                                        iIndex++;
                                }
                                if (updateProgramModified)
                                {
                                        if (updateProgramNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.VARCHAR);
                                        }
                                        else
                                        {
                                                ps.setString(iIndex, updateProgram);
                                        }
                                        iIndex++;
                                }
                                if (updateUserModified)
                                {
                                        if (updateUserNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.VARCHAR);
                                        }
                                        else
                                        {
                                                ps.setString(iIndex, updateUser);
                                        }
                                        iIndex++;
                                }
                                if (bloqueadoOprModified)
                                {
                                        if (bloqueadoOprNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else 
                                        {
                                                if (bloqueadoOpr)
                                                {
                                                        ps.setInt(iIndex, 1);
                                                }
                                                else
                                                {
                                                        ps.setInt(iIndex, 0);
                                                }
                                        }
                                        iIndex++;
                                }
                                if (bloqueadoSapModified)
                                {
                                        if (bloqueadoSapNull)
                                        {
                                                ps.setNull(iIndex, java.sql.Types.NUMERIC);
                                        }
                                        else 
                                        {
                                                if (bloqueadoSap)
                                                {
                                                        ps.setInt(iIndex, 1);
                                                }
                                                else
                                                {
                                                        ps.setInt(iIndex, 0);
                                                }
                                        }
                                        iIndex++;
                                }
                                // Keeps the next lock within 1 to 99: 5 becomes 6, 98 becomes 99,
                                // and 99 wraps to 1. A value above 99, such as 150, also becomes
                                // 1.
                                if (optimistLock < 99)
                                {
                                        lNextOptimistLock = optimistLock + 1;
                                }
                                else
                                {
                                        lNextOptimistLock = 1;
                                }
                                // Bind order after the SET values is the next lock, then the id
                                // and the current lock for the WHERE clause.
                                ps.setLong(iIndex, lNextOptimistLock);
                                iIndex++;
                                ps.setLong(iIndex, idCenopeBloqueoMensual);
                                iIndex++;
                                ps.setLong(iIndex, optimistLock);
                                // No row matched, meaning the id was not found or its
                                // OPTIMIST_LOCK differs from this object's value, for example
                                // after another update advanced it. The object's lock is left
                                // unchanged because the exception skips setOptimistLock.
                                if (ps.executeUpdate() == 0)
                                {
                                        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_BLOQUEO_MENSUAL");
                                }
                        }
                        finally
                        {
                                if (ps != null)
                                {
                                        ps.close();
                                }
                        }
                        // Reached only after a row matched, so the in-memory lock now equals the
                        // stored one and the next update or delete compares against it.
                        setOptimistLock(lNextOptimistLock);
                }
                return true;
        }
        
        
        /**
         * Removes the row only when both the id and the lock equal the object's values; zero
         * affected rows raise GcgcCorruptedRegisterException. The Null flags are not consulted, so
         * an object that was never read or inserted binds id 0 and lock 0.
         */
        public boolean delete(Connection _connection)
                throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
        {
                PreparedStatement ps = null;
                int iIndex = 1;
                try
                {
                        ps = _connection.prepareStatement(SQL_DELETE);
                        ps.setLong(iIndex, idCenopeBloqueoMensual);
                        iIndex++;
                        ps.setLong(iIndex, optimistLock);
                        // Zero rows means no row had this id with this lock value, whether it was
                        // already deleted or its lock was advanced by an update.
                        if (ps.executeUpdate() == 0)
                        {
                                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_BLOQUEO_MENSUAL");
                        }
                }
                finally
                {
                        if (ps != null)
                        {
                                ps.close();
                        }
                }
                return true;
        }
        
        /**
         * Returns a fully loaded object for the given id, or null when no row matches; only the
         * first row of the result is used. The object's Modified flags are all false, so update on
         * it writes nothing until a setter runs.
         */
        public static CenopeBloqueoMensual read(Connection _connection, long _idCenopeBloqueoMensual)
                throws java.sql.SQLException
        {
                CenopeBloqueoMensual refCenopeBloqueoMensual = new CenopeBloqueoMensual();
                PreparedStatement ps = null;
                int iIndex = 1;
                ps = _connection.prepareStatement(SQL_READ);
                ps.setLong(iIndex, _idCenopeBloqueoMensual);
                iIndex++;
                ResultSet rs = ps.executeQuery();
                if (rs.next())
                {
                        refCenopeBloqueoMensual.loadResultSet(rs);
                }
                else
                {
                        // A missing row gives null rather than an empty object, so callers must
                        // check for null.
                        refCenopeBloqueoMensual = null;
                }
                // Closing the statement also closes its result set, as JDBC requires.
                ps.close();
                return refCenopeBloqueoMensual;
        }
        
        /**
         * Reads the current row by column name. Each wasNull call must come right after the getter
         * for its own column, because wasNull reports only the most recent read. The Modified
         * flags are not touched.
         */
        public void loadResultSet(ResultSet _rs)
                throws java.sql.SQLException
        {
                idCenopeBloqueoMensual = _rs.getLong("ID_CENOPE_BLOQUEO_MENSUAL");
                idCenopeBloqueoMensualNull = _rs.wasNull();
                idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                idSecuencialElementosNull = _rs.wasNull();
                ano = _rs.getLong("ANO");
                anoNull = _rs.wasNull();
                mes = _rs.getLong("MES");
                mesNull = _rs.wasNull();
                // getBoolean turns the stored 1 or 0 into true or false; NULL yields false with
                // the Null flag set.
                bloqueado = _rs.getBoolean("BLOQUEADO");
                bloqueadoNull = _rs.wasNull();
                // When the column is not NULL, getDate is called a second time for the same
                // column. The wasNull check after this block therefore still reflects CREATE_DATE,
                // and no other column read may be placed in between.
                if (_rs.getDate("CREATE_DATE") != null)
                {
                        // A new java.sql.Date is built from the column's millisecond value.
                        createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
                } else {
                        createDate = null;
                }
                createDateNull = _rs.wasNull();
                // Same pattern as CREATE_DATE; wasNull below must follow the last UPDATE_DATE
                // read.
                if (_rs.getDate("UPDATE_DATE") != null)
                {
                        updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
                } else {
                        updateDate = null;
                }
                updateDateNull = _rs.wasNull();
                // Stored as returned, so a NULL column leaves the field null with its flag set.
                updateProgram = _rs.getString("UPDATE_PROGRAM");
                updateProgramNull = _rs.wasNull();
                updateUser = _rs.getString("UPDATE_USER");
                updateUserNull = _rs.wasNull();
                // The lock read here is what later update and delete calls compare against.
                optimistLock = _rs.getLong("OPTIMIST_LOCK");
                optimistLockNull = _rs.wasNull();
                bloqueadoOpr = _rs.getBoolean("BLOQUEADO_OPR");
                bloqueadoOprNull = _rs.wasNull();
                bloqueadoSap = _rs.getBoolean("BLOQUEADO_SAP");
                bloqueadoSapNull = _rs.wasNull();
        }
        
        /**
         * Runs SELECT * with _where and _sort inserted verbatim as SQL text, given without the
         * WHERE and ORDER BY keywords; a null or blank argument drops its clause. For example, the
         * arguments "MES = 3" and "ID_SECUENCIAL_ELEMENTOS" produce "SELECT * FROM
         * CENOPE_BLOQUEO_MENSUAL WHERE MES = 3  ORDER BY ID_SECUENCIAL_ELEMENTOS ". Returns a
         * Vector of loaded objects in result order, which is empty when nothing matches.
         */
        public static java.util.Vector search(Connection _connection, String _where, String _sort)
                throws java.sql.SQLException
        {
                String query = "SELECT * FROM CENOPE_BLOQUEO_MENSUAL ";
                if (_where != null && _where.trim().length() > 0)
                {
                        query += "WHERE " + _where + " ";
                }
                if (_sort != null && _sort.trim().length() > 0)
                {
                        query += " ORDER BY " + _sort + " ";
                }
                java.sql.Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                java.util.Vector myCenopeBloqueoMensuales = new java.util.Vector();  
                while(ls_rs.next())
                {
                        // Each row gets a fresh object whose Modified flags are false, ready for
                        // update or delete.
                        CenopeBloqueoMensual myCenopeBloqueoMensual = new CenopeBloqueoMensual();  
                        myCenopeBloqueoMensual.loadResultSet(ls_rs);
                        myCenopeBloqueoMensuales.addElement(myCenopeBloqueoMensual);
                }
                ls_rs.close();
                myStatement.close();
                return myCenopeBloqueoMensuales;
        }
        
        /**
         * COUNT(*) always yields exactly one row, so next is called without checking its result; a
         * _where clause that matches nothing gives 0.
         */
        public static long countByCriteria(Connection _connection, String _where)
                throws java.sql.SQLException
        {
                String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BLOQUEO_MENSUAL ";
                if (_where != null && _where.trim().length() > 0)
                {
                        query += "WHERE " + _where + " ";
                }
                java.sql.Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                ls_rs.next();
                long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
                ls_rs.close();
                myStatement.close();
                return ll_recordCount;
        }
        
        /**
         * SUM over no matching rows, or over NULL values only, returns SQL NULL, which getDouble
         * reports as 0.0. The column name is inserted into the SQL as given, so only the fixed
         * names from the sum methods reach it.
         */
        private static double sumByCriteria(Connection _connection, String _where, String _columnName)
                throws java.sql.SQLException
        {
                String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BLOQUEO_MENSUAL ";
                if (_where != null && _where.trim().length() > 0)
                {
                        query += "WHERE " + _where + " ";
                }
                java.sql.Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                // An aggregate without GROUP BY returns one row even when nothing matches, so next
                // is not checked.
                ls_rs.next();
                double ld_sumatory = ls_rs.getDouble("SUMATORY");
                ls_rs.close();
                myStatement.close();
                return ld_sumatory;
        }
        
        /**
         * Applies the named aggregate to a column and normalizes two driver types: BigDecimal
         * becomes Double, and Timestamp becomes java.sql.Date. Any other type is returned as the
         * driver gave it. The result is null when there is no row or the aggregate is NULL, for
         * example MAX over no matching rows.
         */
        private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
                throws java.sql.SQLException
        {
                String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BLOQUEO_MENSUAL ";
                if (_where != null && _where.trim().length() > 0)
                {
                        query += "WHERE " + _where + " ";
                }
                java.sql.Statement myStatement = _connection.createStatement();
                ResultSet ls_rs = myStatement.executeQuery(query);
                Object obj_result = null;
                if (ls_rs.next())
                {
                        obj_result = ls_rs.getObject("CALCULATION");
                        if (obj_result instanceof java.math.BigDecimal)
                        {
                                // The Double conversion may drop precision from the BigDecimal.
                                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
                        }
                        else if (obj_result instanceof java.sql.Timestamp)
                        {
                                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
                        }
                }
                ls_rs.close();
                myStatement.close();
                return obj_result;
        }
        
        /**
         * Returns the largest value of the given column among the rows matching _where, typed as
         * functionByCriteria describes, or null when none match.
         */
        public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                throws java.sql.SQLException
        {
                return functionByCriteria(_connection, _where, _columnName, "MAX");
        }
        
        /**
         * Returns the smallest value of the column among the matching rows, with the same type
         * mapping and the same null case as maxByCriteria.
         */
        public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                throws java.sql.SQLException
        {
                return functionByCriteria(_connection, _where, _columnName, "MIN");
        }
        
        // SEQUENCE INSERT ID
        public void newId(Connection _connection)
                throws java.sql.SQLException
        {
                Connection conn = null;
                java.sql.ResultSet rs = null;
                java.sql.Statement st = null;
                try
                {
                        st = _connection.createStatement();
                        // Draws the next value of the CENOPE_SEQ_BLOQUEO_MENSUAL sequence on the
                        // given connection, which stays open and remains the caller's.
                        rs = st.executeQuery("SELECT " + "CENOPE_SEQ_BLOQUEO_MENSUAL" + ".NEXTVAL FROM DUAL");
                        if (rs.next())
                        {
                                // Goes through the public setter, so the id is marked set and
                                // Modified and insert will include it. If no row comes back, the
                                // id is left as it was.
                                setIdCenopeBloqueoMensual(rs.getLong(1));
                        }
                        rs.close();
                }
                finally
                {
                        // Closing the statement in finally also releases its result set when
                        // executeQuery or next throws before rs.close runs.
                        if (st != null)
                        {
                                st.close();
                        }
                }
        }
        /**
         * Borrows a connection from the shared Pool only to draw the next id, and returns it with
         * freeConnection in finally even when the query throws. Use the connection overload when
         * the caller already holds a connection.
         */
        public void newId()
                throws java.sql.SQLException
        {
                Pool refPool = Pool.getInstance();
                Connection conn = null;
                try
                {
                        // A failure to obtain a connection leaves conn null, so the finally block
                        // returns nothing to the pool.
                        conn = refPool.getConnection();
                        newId(conn);
                }
                finally
                {
                        if (conn != null)
                        {
                                refPool.freeConnection(conn);
                        }
                }
        }
}
