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

public class CenopeDereInformeUsuario {

        private static final String SQL_INSERT_ALL=	"INSERT INTO CENOPE_DERE_INFORME_USUARIO"+
							"("+
							"ID_INFORME_USUARIO,"+
							"COD_USUARIO,"+
							"FEC_HOR_ENVIO,"+
							"ID_DERE_DESCARGO,"+
							"COD_USUARIO_ACT,"+
							"FEC_HOR_ACT,"+
							"ID_DERE_CAMBIOS_DESC,"+
							"OPTIMIST_LOCK"+
							") VALUES(?,?,?,?,?,?,?,?)";

        private static final String SQL_DELETE=		"DELETE FROM CENOPE_DERE_INFORME_USUARIO WHERE ID_INFORME_USUARIO=? AND OPTIMIST_LOCK=?";

        private static final String SQL_READ=		"SELECT * FROM CENOPE_DERE_INFORME_USUARIO WHERE ID_INFORME_USUARIO=?";

        private long idInformeUsuario;
        private String codUsuario;
        private Date fecHorEnvio;
        private long idDereDescargo;
        private String codUsuarioAct;
        private Date fecHorAct;
        private long optimistLock;
        private long idDereCambiosDesc;
        private byte __flagsNul=(byte)0xff;
        private byte __flagsMod=0;

    /**
     * Returns the value of idInformeUsuario Column.
     *
     * @return Column value.
     */
    public long getIdInformeUsuario() {
        return idInformeUsuario;
    }

    /**
        * Modify the long idInformeUsuario and sets the flag of modified columns.
        * @param _idInformeUsuario Column value.
        */
    public void setIdInformeUsuario(long _idInformeUsuario) {
        idInformeUsuario=_idInformeUsuario;
        __flagsMod|=0x0000000000000001L;
        __flagsNul&=0xfffffffffffffffeL;
    }

    /**
        * Modify the long idInformeUsuario to null and sets the flag of modified columns.
        */
    public void setNullIdInformeUsuario() {
        idInformeUsuario=0;
        __flagsMod|=0x0000000000000001L;
        __flagsNul|=0x0000000000000001L;
    }

    /**
        * Sum the value of the idInformeUsuario over the records that meet the criteria _where.
        * @param _connection Base connection to use.
        * @param _where WHERE part of the query.
        * @return Sum of idInformeUsuario in records that match criteria.
        * @throws SQLException in case of error.
        */
    public static double sumIdInformeUsuario(Connection _connection, String _where)
     throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_INFORME_USUARIO");
    }

    public boolean isNullIdInformeUsuario() {
        return (__flagsNul & 0x0000000000000001L)!=0;
    }

    /**
     * Returns the value of codUsuario Column.
     *
     * @return Column value.
     */
    public String getCodUsuario() {
        if (codUsuario==null) {
            return "";
        } else if (codUsuario.equals("null")) {
            return "";
        } else {
            return codUsuario;
        }
    }

    /**
        * Modify the String codUsuario and sets the flag of modified columns.
        * @param _codUsuario Column value.
        */
    public void setCodUsuario(String _codUsuario) {
        codUsuario=_codUsuario;
        __flagsMod|=0x0000000000000002L;
        __flagsNul=(byte)((codUsuario==null)?__flagsNul|0x0000000000000002L:__flagsNul&0xfffffffffffffffdL);
    }

    /**
        * Modify the String codUsuario to null and sets the flag of modified columns.
        */
    public void setNullCodUsuario() {
        codUsuario=null;
        __flagsMod|=0x0000000000000002L;
        __flagsNul|=0x0000000000000002L;
    }

    public boolean isNullCodUsuario() {
        return (__flagsNul & 0x0000000000000002L)!=0;
    }

    /**
     * Returns the value of fecHorEnvio Column.
     *
     * @return Column value.
     */
    public Date getFecHorEnvio() {
        return fecHorEnvio;
    }

    /**
        * Modify the Date fecHorEnvio and sets the flag of modified columns.
        * @param _fecHorEnvio Column value. Hours, minutes, second and milliseconds are reseted.
        */
    public void setFecHorEnvio(Date _fecHorEnvio) {
        fecHorEnvio=SQLLanguageHelper.simpleDateWithoutTime(_fecHorEnvio);
        __flagsMod|=0x0000000000000004L;
        __flagsNul=(byte)((fecHorEnvio==null)?__flagsNul|0x0000000000000004L:__flagsNul&0xfffffffffffffffbL);
    }

    /**
        * Modify the Date fecHorEnvio and sets the flag of modified columns.
        * @param _fecHorEnvio Column value. Hours, minutes, second and milliseconds are not modified.
        */
    public void setFecHorEnvioExtended(Date _fecHorEnvio) {
        fecHorEnvio=_fecHorEnvio;
        __flagsMod|=0x0000000000000004L;
        __flagsNul=(byte)((fecHorEnvio==null)?__flagsNul|0x0000000000000004L:__flagsNul&0xfffffffffffffffbL);
    }

    /**
        * Modify the Date fecHorEnvio to null and sets the flag of modified columns.
        */
    public void setNullFecHorEnvio() {
        fecHorEnvio=null;
        __flagsMod|=0x0000000000000004L;
        __flagsNul|=0x0000000000000004L;
    }

    public boolean isNullFecHorEnvio() {
        return (__flagsNul & 0x0000000000000004L)!=0;
    }

    /**
     * Returns the value of idDereDescargo Column.
     *
     * @return Column value.
     */
    public long getIdDereDescargo() {
        return idDereDescargo;
    }

    /**
        * Modify the long idDereDescargo and sets the flag of modified columns.
        * @param _idDereDescargo Column value.
        */
    public void setIdDereDescargo(long _idDereDescargo) {
        idDereDescargo=_idDereDescargo;
        __flagsMod|=0x0000000000000008L;
        __flagsNul&=0xfffffffffffffff7L;
    }

    /**
        * Modify the long idDereDescargo to null and sets the flag of modified columns.
        */
    public void setNullIdDereDescargo() {
        idDereDescargo=0;
        __flagsMod|=0x0000000000000008L;
        __flagsNul|=0x0000000000000008L;
    }

    /**
        * Sum the value of the idDereDescargo over the records that meet the criteria _where.
        * @param _connection Base connection to use.
        * @param _where WHERE part of the query.
        * @return Sum of idDereDescargo in records that match criteria.
        * @throws SQLException in case of error.
        */
    public static double sumIdDereDescargo(Connection _connection, String _where)
     throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_DERE_DESCARGO");
    }

    public boolean isNullIdDereDescargo() {
        return (__flagsNul & 0x0000000000000008L)!=0;
    }

    /**
     * Returns the value of codUsuarioAct Column.
     *
     * @return Column value.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct==null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
        * Modify the String codUsuarioAct and sets the flag of modified columns.
        * @param _codUsuarioAct Column value.
        */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct=_codUsuarioAct;
        __flagsMod|=0x0000000000000010L;
        __flagsNul=(byte)((codUsuarioAct==null)?__flagsNul|0x0000000000000010L:__flagsNul&0xffffffffffffffefL);
    }

    /**
        * Modify the String codUsuarioAct to null and sets the flag of modified columns.
        */
    public void setNullCodUsuarioAct() {
        codUsuarioAct=null;
        __flagsMod|=0x0000000000000010L;
        __flagsNul|=0x0000000000000010L;
    }

    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 0x0000000000000010L)!=0;
    }

    /**
     * Returns the value of fecHorAct Column.
     *
     * @return Column value.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
        * Modify the Date fecHorAct and sets the flag of modified columns.
        * @param _fecHorAct Column value. Hours, minutes, second and milliseconds are reseted.
        */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod|=0x0000000000000020L;
        __flagsNul=(byte)((fecHorAct==null)?__flagsNul|0x0000000000000020L:__flagsNul&0xffffffffffffffdfL);
    }

    /**
        * Modify the Date fecHorAct and sets the flag of modified columns.
        * @param _fecHorAct Column value. Hours, minutes, second and milliseconds are not modified.
        */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct=_fecHorAct;
        __flagsMod|=0x0000000000000020L;
        __flagsNul=(byte)((fecHorAct==null)?__flagsNul|0x0000000000000020L:__flagsNul&0xffffffffffffffdfL);
    }

    /**
        * Modify the Date fecHorAct to null and sets the flag of modified columns.
        */
    public void setNullFecHorAct() {
        fecHorAct=null;
        __flagsMod|=0x0000000000000020L;
        __flagsNul|=0x0000000000000020L;
    }

    public boolean isNullFecHorAct() {
        return (__flagsNul & 0x0000000000000020L)!=0;
    }

    /**
     * Returns the value of optimistLock Column.
     *
     * @return Column value.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
        * Modify the long optimistLock and sets the flag of modified columns.
        * @param _optimistLock Column value.
        */
    public void setOptimistLock(long _optimistLock) {
        optimistLock=_optimistLock;
        __flagsMod|=0x0000000000000040L;
        __flagsNul&=0xffffffffffffffbfL;
    }

    /**
        * Modify the long optimistLock to null and sets the flag of modified columns.
        */
    public void setNullOptimistLock() {
        optimistLock=0;
        __flagsMod|=0x0000000000000040L;
        __flagsNul|=0x0000000000000040L;
    }

    /**
        * Sum the value of the optimistLock over the records that meet the criteria _where.
        * @param _connection Base connection to use.
        * @param _where WHERE part of the query.
        * @return Sum of optimistLock in records that match criteria.
        * @throws SQLException in case of error.
        */
    public static double sumOptimistLock(Connection _connection, String _where)
     throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (__flagsNul & 0x0000000000000040L)!=0;
    }

    /**
     * Returns the value of idDereCambiosDesc Column.
     *
     * @return Column value.
     */
    public long getIdDereCambiosDesc() {
        return idDereCambiosDesc;
    }

    /**
        * Modify the long idDereCambiosDesc and sets the flag of modified columns.
        * @param _idDereCambiosDesc Column value.
        */
    public void setIdDereCambiosDesc(long _idDereCambiosDesc) {
        idDereCambiosDesc=_idDereCambiosDesc;
        __flagsMod|=0x0000000000000080L;
        __flagsNul&=0xffffffffffffff7fL;
    }

    /**
        * Modify the long idDereCambiosDesc to null and sets the flag of modified columns.
        */
    public void setNullIdDereCambiosDesc() {
        idDereCambiosDesc=0;
        __flagsMod|=0x0000000000000080L;
        __flagsNul|=0x0000000000000080L;
    }

    /**
        * Sum the value of the idDereCambiosDesc over the records that meet the criteria _where.
        * @param _connection Base connection to use.
        * @param _where WHERE part of the query.
        * @return Sum of idDereCambiosDesc in records that match criteria.
        * @throws SQLException in case of error.
        */
    public static double sumIdDereCambiosDesc(Connection _connection, String _where)
     throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_DERE_CAMBIOS_DESC");
    }

    public boolean isNullIdDereCambiosDesc() {
        return (__flagsNul & 0x0000000000000080L)!=0;
    }

    /**
     * Create's a copy from the object.
     * @return new object that contains the same data that the actual.
     */
    public CenopeDereInformeUsuario copy() {
        CenopeDereInformeUsuario newObj=new CenopeDereInformeUsuario();

        if ((__flagsNul & 0x0000000000000001L)!=0) {
            newObj.setNullIdInformeUsuario();
        } else {
            newObj.setIdInformeUsuario(getIdInformeUsuario());
        }
        if ((__flagsNul & 0x0000000000000002L)!=0) {
            newObj.setNullCodUsuario();
        } else {
            newObj.setCodUsuario(getCodUsuario());
        }
        if ((__flagsNul & 0x0000000000000004L)!=0) {
            newObj.setNullFecHorEnvio();
        } else {
            newObj.setFecHorEnvioExtended(getFecHorEnvio());
        }
        if ((__flagsNul & 0x0000000000000008L)!=0) {
            newObj.setNullIdDereDescargo();
        } else {
            newObj.setIdDereDescargo(getIdDereDescargo());
        }
        if ((__flagsNul & 0x0000000000000010L)!=0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if ((__flagsNul & 0x0000000000000020L)!=0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if ((__flagsNul & 0x0000000000000040L)!=0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if ((__flagsNul & 0x0000000000000080L)!=0) {
            newObj.setNullIdDereCambiosDesc();
        } else {
            newObj.setIdDereCambiosDesc(getIdDereCambiosDesc());
        }

        return newObj;
    }

    /**
	 * Clear all the modified columns flags.
	 */
	protected void resetModifiedFlags() {
		__flagsMod&=0xfffffffffffffffeL;
		__flagsMod&=0xfffffffffffffffdL;
		__flagsMod&=0xfffffffffffffffbL;
		__flagsMod&=0xfffffffffffffff7L;
		__flagsMod&=0xffffffffffffffefL;
		__flagsMod&=0xffffffffffffffdfL;
		__flagsMod&=0xffffffffffffffbfL;
		__flagsMod&=0xffffffffffffff7fL;
	}

	/**
	 * Set all the modified columns flags.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod|=0x0000000000000001L;
		__flagsMod|=0x0000000000000002L;
		__flagsMod|=0x0000000000000004L;
		__flagsMod|=0x0000000000000008L;
		__flagsMod|=0x0000000000000010L;
		__flagsMod|=0x0000000000000020L;
		__flagsMod|=0x0000000000000040L;
		__flagsMod|=0x0000000000000080L;
	}

    /**
         * Insert intro table CENOPE_DERE_INFORME_USUARIO one record with the values contained at this object.
         * @param _connection Connection where to execute the query.
         * @return True if everything is corret.
         * @throws SQLException in case of error.
         */
        public boolean insert(Connection _connection)
         throws SQLException
        {
                StringBuffer strColumns= new StringBuffer(141);
                StringBuffer strValues= new StringBuffer(24);
                char cFirstTime = ' ';
                int iIndex=0;
                if ((__flagsMod & 0x0000000000000001L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_INFORME_USUARIO"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                if ((__flagsMod & 0x0000000000000002L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                if ((__flagsMod & 0x0000000000000004L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ENVIO"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                if ((__flagsMod & 0x0000000000000008L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_DERE_DESCARGO"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                if ((__flagsMod & 0x0000000000000010L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                if ((__flagsMod & 0x0000000000000020L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                if ((__flagsMod & 0x0000000000000080L)!=0L) {
                        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_DERE_CAMBIOS_DESC"); strColumns.append('"');
                        strValues.append(cFirstTime); strValues.append('?');
                        cFirstTime=',';
                }
                strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
                strValues.append(cFirstTime); strValues.append('?');
                cFirstTime=',';
                StringBuffer strSentence= new StringBuffer(51+strColumns.length()+strValues.length());
                strSentence.append("INSERT INTO CENOPE_DERE_INFORME_USUARIO(");
                strSentence.append(strColumns);
                strSentence.append(") VALUES (");
                strSentence.append(strValues);
                strSentence.append(")");
                PreparedStatement ps= null;
                iIndex=1;
                try {
                        ps= _connection.prepareStatement(strSentence.toString());
                if ((__flagsMod & 0x0000000000000001L)!=0L) {
                        if ((__flagsNul & 0x0000000000000001L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.NUMERIC);
                        } else {
                                ps.setLong(iIndex,idInformeUsuario);
                        }
                        iIndex++;
                }
                if ((__flagsMod & 0x0000000000000002L)!=0L) {
                        if ((__flagsNul & 0x0000000000000002L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.VARCHAR);
                        } else {
                                ps.setString(iIndex,codUsuario);
                        }
                        iIndex++;
                }
                if ((__flagsMod & 0x0000000000000004L)!=0L) {
                        if ((__flagsNul & 0x0000000000000004L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.DATE);
                        } else {
                                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorEnvio.getTime()));
                        }
                        iIndex++;
                }
                if ((__flagsMod & 0x0000000000000008L)!=0L) {
                        if ((__flagsNul & 0x0000000000000008L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.NUMERIC);
                        } else {
                                ps.setLong(iIndex,idDereDescargo);
                        }
                        iIndex++;
                }
                if ((__flagsMod & 0x0000000000000010L)!=0L) {
                        if ((__flagsNul & 0x0000000000000010L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.VARCHAR);
                        } else {
                                ps.setString(iIndex,codUsuarioAct);
                        }
                        iIndex++;
                }
                if ((__flagsMod & 0x0000000000000020L)!=0L) {
                        if ((__flagsNul & 0x0000000000000020L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.DATE);
                        } else {
                                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                        }
                        iIndex++;
                }
                if ((__flagsMod & 0x0000000000000080L)!=0L) {
                        if ((__flagsNul & 0x0000000000000080L)!=0L) {
                                ps.setNull(iIndex,java.sql.Types.NUMERIC);
                        } else {
                                ps.setLong(iIndex,idDereCambiosDesc);
                        }
                        iIndex++;
                }
                                ps.setLong(iIndex,1);//optimist_lock
                                setOptimistLock(1);
                                ps.executeUpdate();
                        } finally {
                                if (ps!=null) {
                                        ps.close();
                                }
                        }
                        resetModifiedFlags();
                        return true;
                }

        /**
         * Insert intro table CENOPE_DERE_INFORME_USUARIO one record with the values contained at this object.
         * It inserts all the columns.
         * @param _connection Connection where to execute the query.
         * @return True if everything is corret.
         * @throws SQLException in case of error.
         */
        public boolean insertAll(Connection _connection)
         throws SQLException
        {
                PreparedStatement ps= null;
                int iIndex=1;
                try {
                        ps= _connection.prepareStatement(SQL_INSERT_ALL);
                                if ((__flagsNul & 0x0000000000000001L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                                } else {
                                        ps.setLong(iIndex,idInformeUsuario);
                                }
                                iIndex++;
                                if ((__flagsNul & 0x0000000000000002L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                                } else {
                                        ps.setString(iIndex,codUsuario);
                                }
                                iIndex++;
                                if ((__flagsNul & 0x0000000000000004L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.DATE);
                                } else {
                                        ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorEnvio.getTime()));
                                }
                                iIndex++;
                                if ((__flagsNul & 0x0000000000000008L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                                } else {
                                        ps.setLong(iIndex,idDereDescargo);
                                }
                                iIndex++;
                                if ((__flagsNul & 0x0000000000000010L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                                } else {
                                        ps.setString(iIndex,codUsuarioAct);
                                }
                                iIndex++;
                                if ((__flagsNul & 0x0000000000000020L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.DATE);
                                } else {
                                        ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                                }
                                iIndex++;
                                if ((__flagsNul & 0x0000000000000080L)!=0L) {
                                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                                } else {
                                        ps.setLong(iIndex,idDereCambiosDesc);
                                }
                                iIndex++;
                                ps.setLong(iIndex,1);//optimist_lock
                                setOptimistLock(1);
                                ps.executeUpdate();
                        } finally {
                                if (ps!=null) {
                                        ps.close();
                                }
                        }
                        resetModifiedFlags();
                        return true;
                }

    /**
         * Update the table CENOPE_DERE_INFORME_USUARIO.
         * It updates records that match the key ID_INFORME_USUARIO and OPTIMIST_LOCK.
         * @param _connection Base connection where to execute the query.
         * @return true if the record is correctly updated.
         * @throws SQLException if an error occurs in the database.
         * @throws GcgcCorruptedRegisterException when no row is affected.
         */
        public boolean update(Connection _connection)
         throws SQLException, GcgcCorruptedRegisterException
        {
                StringBuffer strSet= new StringBuffer(157);
                char cFirstTime = ' ';
                boolean hasColumnToUpdate = false;
                        long lNextOptimistLock=1;

                if ((__flagsMod & 0x0000000000000001L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("ID_INFORME_USUARIO"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                if ((__flagsMod & 0x0000000000000002L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("COD_USUARIO"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                if ((__flagsMod & 0x0000000000000004L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("FEC_HOR_ENVIO"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                if ((__flagsMod & 0x0000000000000008L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("ID_DERE_DESCARGO"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                if ((__flagsMod & 0x0000000000000010L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                if ((__flagsMod & 0x0000000000000020L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                if ((__flagsMod & 0x0000000000000080L)!=0L) {
                        strSet.append(cFirstTime); strSet.append("ID_DERE_CAMBIOS_DESC"); strSet.append("=?");
                        cFirstTime=',';
                                hasColumnToUpdate = true;
                }
                                strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
                        if (hasColumnToUpdate) {
                StringBuffer strSentence= new StringBuffer(86+strSet.length());
                strSentence.append("UPDATE CENOPE_DERE_INFORME_USUARIO SET ");
                strSentence.append(strSet);
                strSentence.append(" WHERE ID_INFORME_USUARIO=? AND OPTIMIST_LOCK=?");
                PreparedStatement psUpdate= null;
                int iIndex=1;
                try {
                        psUpdate= _connection.prepareStatement(strSentence.toString());
        if ((__flagsMod & 0x0000000000000001L)!=0L) {
                        if ((__flagsNul & 0x0000000000000001L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                        } else {
                                psUpdate.setLong(iIndex,idInformeUsuario);
                        }
                        iIndex++;
                }
        if ((__flagsMod & 0x0000000000000002L)!=0L) {
                        if ((__flagsNul & 0x0000000000000002L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                        } else {
                                psUpdate.setString(iIndex,codUsuario);
                        }
                        iIndex++;
                }
        if ((__flagsMod & 0x0000000000000004L)!=0L) {
                        if ((__flagsNul & 0x0000000000000004L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.DATE);
                        } else {
                                psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorEnvio.getTime()));
                        }
                        iIndex++;
                }
        if ((__flagsMod & 0x0000000000000008L)!=0L) {
                        if ((__flagsNul & 0x0000000000000008L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                        } else {
                                psUpdate.setLong(iIndex,idDereDescargo);
                        }
                        iIndex++;
                }
        if ((__flagsMod & 0x0000000000000010L)!=0L) {
                        if ((__flagsNul & 0x0000000000000010L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                        } else {
                                psUpdate.setString(iIndex,codUsuarioAct);
                        }
                        iIndex++;
                }
        if ((__flagsMod & 0x0000000000000020L)!=0L) {
                        if ((__flagsNul & 0x0000000000000020L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.DATE);
                        } else {
                                psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                        }
                        iIndex++;
                }
        if ((__flagsMod & 0x0000000000000080L)!=0L) {
                        if ((__flagsNul & 0x0000000000000080L)!=0L) {
                                psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                        } else {
                                psUpdate.setLong(iIndex,idDereCambiosDesc);
                        }
                        iIndex++;
                }
                        if (this.optimistLock<99) lNextOptimistLock=this.optimistLock+1; else lNextOptimistLock=1; // update optimist_lock
                        psUpdate.setLong(iIndex,lNextOptimistLock);
                        iIndex++;
                        psUpdate.setLong(iIndex,idInformeUsuario);
                        iIndex++;
                        psUpdate.setLong(iIndex,optimistLock);
                        if (psUpdate.executeUpdate() == 0) {
                                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_INFORME_USUARIO");
                        }
                } finally {
                        if (psUpdate!=null) {
                                psUpdate.close();
                        }
                }
                        setOptimistLock(lNextOptimistLock);
                        resetModifiedFlags();
                        } // if hasColumnToUpdate
                        return true;
        }

    /**
         * Deletes from the table CENOPE_DERE_INFORME_USUARIO records that match with the key ID_INFORME_USUARIO and OPTIMIST_LOCK.
         * @param _connection Data base connection.
         * @return true if the query run ok, in other case throws an exception.
         * @throws SQLException if error occurs at the data base.
         * @throws GcgcCorruptedRegisterException if no row is affected. Indicates an update with OPTIMIST_LOCK different.
         */
        public boolean delete(Connection _connection)
         throws SQLException, GcgcCorruptedRegisterException
        {
                PreparedStatement ps=null;
                int iIndex=1;
                try {
                        ps=_connection.prepareStatement(SQL_DELETE);
                        ps.setLong(iIndex,idInformeUsuario);
                        iIndex++;
                        ps.setLong(iIndex,optimistLock);
                        if (ps.executeUpdate()==0) {
                                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_INFORME_USUARIO");
                        }
                } finally {
                        if (ps!=null) { ps.close(); }
                }
                        setModifiedFlags();
                        return true;
                }

    /**
	 * Load from the db the object that matchs with the pk.
	 * @param _connection Database Connection
	 * @param _idInformeUsuario Valor que tiene que tener el atributo idInformeUsuario
	 * en el objeto que se va a retornar.
	 * @return Object loaded from the DB with the pk indicated, or null if none matches.
	 * @exception SQLException in case of error.
	 */
	public static CenopeDereInformeUsuario read(Connection _connection, long _idInformeUsuario)
			throws SQLException
	{
		CenopeDereInformeUsuario refCenopeDereInformeUsuario=new CenopeDereInformeUsuario();
		PreparedStatement ps=null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idInformeUsuario);
		iIndex++;
		java.sql.ResultSet rs=ps.executeQuery();

		if (rs.next()) {
			refCenopeDereInformeUsuario.loadResultSet(rs);
		} else {
			refCenopeDereInformeUsuario=null;
		}

		ps.close();

		return refCenopeDereInformeUsuario;
	}

	/**
	 * Load all the columns from the ResutlSet and sets the flags of the columns not null.
	 * @param _rs ResultSet from where to read the columns.
	 * @exception SQLException if there were a problem at the database.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idInformeUsuario=_rs.getLong("ID_INFORME_USUARIO");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000001L:__flagsNul&0xfffffffffffffffeL);
		codUsuario=_rs.getString("COD_USUARIO");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000002L:__flagsNul&0xfffffffffffffffdL);
		if (_rs.getDate("FEC_HOR_ENVIO")!=null) {
			fecHorEnvio=new Date(_rs.getDate("FEC_HOR_ENVIO").getTime());
		} else {
			fecHorEnvio=null;
		}
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000004L:__flagsNul&0xfffffffffffffffbL);
		idDereDescargo=_rs.getLong("ID_DERE_DESCARGO");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000008L:__flagsNul&0xfffffffffffffff7L);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000010L:__flagsNul&0xffffffffffffffefL);
		if (_rs.getDate("FEC_HOR_ACT")!=null) {
			fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct=null;
		}
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000020L:__flagsNul&0xffffffffffffffdfL);
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000040L:__flagsNul&0xffffffffffffffbfL);
		idDereCambiosDesc=_rs.getLong("ID_DERE_CAMBIOS_DESC");
		__flagsNul=(byte)(_rs.wasNull()?__flagsNul|0x0000000000000080L:__flagsNul&0xffffffffffffff7fL);

		resetModifiedFlags();
	}

	/**
	 * Search the records that match the criteria indicated in _where ordered by _sort.
	 * Both parameter could be null.
	 * @param _connection Database connection to use.
	 * @param _where Criteria to apply to the records.
	 * @param _sort Sort for the result.
	 * @return Vector with CenopeDereInformeUsuario that match the criteria.
	 * @throws SQLException in case of error.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query="SELECT * FROM CENOPE_DERE_INFORME_USUARIO ";
		if (_where!=null && _where.trim().length()>0) {
			query+="WHERE "+_where+" ";
		}
		if (_sort!=null && _sort.trim().length()>0) {
			query+=" ORDER BY "+_sort+" ";
		}

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		Vector myCenopeDereInformeUsuarioes = new Vector();
		while (ls_rs.next()) {
			CenopeDereInformeUsuario myCenopeDereInformeUsuario = new CenopeDereInformeUsuario();
			myCenopeDereInformeUsuario.loadResultSet(ls_rs);
			myCenopeDereInformeUsuarioes.addElement(myCenopeDereInformeUsuario);
			}
		ls_rs.close();
		myStatement.close();

		return myCenopeDereInformeUsuarioes;
        }

	/**
	* Search the records that match the criteria indicated in _where ordered by _sort.
	* Both parameter could be null.
	* @param _connection Database connection to use.
	* @param _where Criteria to apply to the records.
	* @param _sort Sort for the result.
	* @return iterator with CenopeDereInformeUsuario that match the criteria.
	* @throws SQLException in case of error.
	*/
	public static ISQLIterator searchIterator(
		Connection _connection,
		String _where,
		String _sort)
			throws SQLException
	{

		String query = "SELECT * FROM CENOPE_DERE_INFORME_USUARIO ";
		if (_where!=null && _where.trim().length()>0) {
			query +="WHERE "+_where+" ";
		}
		if (_sort!=null && _sort.trim().length()>0) {
			query +=" ORDER BY "+_sort+" ";
		}
		Statement myStatement =_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		// The statement stays open; the iterator closes it in close().
		ISQLIterator itCenopeDereInformeUsuarioes= new SQLIterator(ls_rs);

		return itCenopeDereInformeUsuarioes;
	}

	/**
	 * count the number of records that match the criteria _where.
	 * @param _connection Base connection to use.
	 * @param _where Criteria to apply to the records.
	 * @return number of records that match the criteria.
	 * @throws SQLException in case of error.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
    {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_INFORME_USUARIO ";
		if (_where!=null && _where.trim().length()>0) {
			query+="WHERE "+_where+" ";
		}

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();

		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * sum the _columnName over the records that meet the criteria _where.
	 * @param _connection Base connection to use.
	 * @param _where WHERE part of the query.
	 * @param _columnName Column to sum.
	 * @return Sum of columnName in records that match criteria.
	 * @throws SQLException in case of error.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DERE_INFORME_USUARIO ";
		if (_where!=null && _where.trim().length()>0) {
			query+="WHERE "+_where+" ";
		}

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();

		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Apply a _function over the _columnName of records that meet the criteria _where.
	 * @param _connection Base connection to use.
	 * @param _where WHERE part of the query.
	 * @param _columnName Column to calculate the function.
	 * @param _function Function to apply.
	 * @return Result of the function.
	 * @throws SQLException in case of error.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DERE_INFORME_USUARIO ";
		if (_where!=null && _where.trim().length()>0) {
			query+="WHERE "+_where+" ";
		}

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;

		if (ls_rs.next()) {
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result=new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * return the Maximum value of _columnName over the records that meet the criteria _where.
	 * @param _connection Base connection to use.
	 * @param _where WHERE part of the query.
	 * @param _columnName Column to evaluate.
	 * @return Object with the maximum.
	 * @throws SQLException in case of error.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * return the Minimum value of _columnName over the records that meet the criteria _where.
	 * @param _connection Base connection to use.
	 * @param _where WHERE part of the query.
	 * @param _columnName Column to evaluate.
	 * @return Object with the minimum.
	 * @throws SQLException in case of error.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Obtiene y asigna un nuevo valor para ID_INFORME_USUARIO. Usa el default SequenceGenerator.
	 * Se llama con la connecion de la transacción que se está atendiendo.
	 * @param _connection
	 * @exception SQLException Si hay error en la DB.
	 */
        public void newId(Connection _connection)
                throws java.sql.SQLException
        {
                setIdInformeUsuario(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DERE_INF_USUARIO",this.getClass().getName(),_connection));
        }

        /**
	 * Obtiene y asigna un nuevo valor para ID_INFORME_USUARIO. Usa el default SequenceGenerator.
	 * Se obtiene la conección del Pool.
	 * @exception SQLException Si hay error en la DB.
	 */
	public void newId()
		throws SQLException
	{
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

	/** Objeto que implementa el recorrido de un result set
	 * y devuelve el objeto del mismo.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/** Constructor que inicializa las variables.
		 * @param _rs result set que se va a recorrer.
		 * @exception SQLException si hay un error en la DB.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException{

			rs=_rs;
			ne=rs.next();
		}

		/**
	 	 * Indica si hay más elementos.
	 	 * @return si hay más elementos.
	 	 * @exception SQLException If there is any problem with the result set
	 	 */
		public boolean hasNext() throws SQLException{
			return ne;
		}

		/** Obtiene el siguiente objeto del recorrido.
		 * @return Objeto CenopeDereInformeUsuario.
		 * @exception NoSuchElementException si no encontro el elemento del reccorido.
		 * @exception SQLException If there is any problem with the result set
		 */
		public Object next()throws SQLException{

			if (hasNext()) {
				CenopeDereInformeUsuario myCenopeDereInformeUsuario=new CenopeDereInformeUsuario();
				//Carga el registro actual en el objeto
				myCenopeDereInformeUsuario.loadResultSet(rs);
				//se actualiza el booleano, se mueve al siguiente registro
				ne=rs.next();
				return myCenopeDereInformeUsuario;

			} else {
				throw new NoSuchElementException();
			}
		}
		/** Cierra el recorrido.
		 */
		public void close() throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
