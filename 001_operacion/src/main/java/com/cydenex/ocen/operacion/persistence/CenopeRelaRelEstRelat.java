package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * The class <CODE>CenopeRelaRelEstRelat</CODE> maps the table CENOPE_RELA_REL_EST_RELAT
 *
 */
public class CenopeRelaRelEstRelat 
{
    //-=-=-=-=-=  BEGIN OBJECTS' DECLARATION SECTION  =-=-=-=-=-//
    /** Attribute that maps the column «ID_RELA_APUNTES» */
    private long idRelaApuntes;
    /** This HiddenAttribute indicates the state of the attribute idRelaApuntes and can be <TT>true</TT> or <TT>false</TT> */
    private boolean idRelaApuntesNull = true;
    /** This HiddenAttribute indicates if the attribute idRelaApuntes was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean idRelaApuntesModified = false;
    /** Attribute that maps the column «ID_RELA_ESTADOS» */
    private long idRelaEstados;
    /** This HiddenAttribute indicates the state of the attribute idRelaEstados and can be <TT>true</TT> or <TT>false</TT> */
    private boolean idRelaEstadosNull = true;
    /** This HiddenAttribute indicates if the attribute idRelaEstados was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean idRelaEstadosModified = false;
    /** Attribute that maps the column «COD_USUARIO_ACT» */
    private String codUsuarioAct;
    /** This HiddenAttribute indicates the state of the attribute codUsuarioAct and can be <TT>true</TT> or <TT>false</TT> */
    private boolean codUsuarioActNull = true;
    /** This HiddenAttribute indicates if the attribute codUsuarioAct was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean codUsuarioActModified = false;
    /** Attribute that maps the column «FEC_HOR_ACT» */
    private java.sql.Date fecHorAct;
    /** This HiddenAttribute indicates the state of the attribute fecHorAct and can be <TT>true</TT> or <TT>false</TT> */
    private boolean fecHorActNull = true;
    /** This HiddenAttribute indicates if the attribute fecHorAct was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean fecHorActModified = false;
    /** Attribute that maps the column «OPTIMIST_LOCK» */
    private long optimistLock;
    /** This HiddenAttribute indicates the state of the attribute optimistLock and can be <TT>true</TT> or <TT>false</TT> */
    private boolean optimistLockNull = true;
    /** This HiddenAttribute indicates if the attribute optimistLock was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean optimistLockModified = false;
    /** Attribute that maps the column «FEC_HOR_ESTADO» */
    private java.sql.Date fecHorEstado;
    /** This HiddenAttribute indicates the state of the attribute fecHorEstado and can be <TT>true</TT> or <TT>false</TT> */
    private boolean fecHorEstadoNull = true;
    /** This HiddenAttribute indicates if the attribute fecHorEstado was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean fecHorEstadoModified = false;
    /** Attribute that maps the column «COD_USUARIO» */
    private String codUsuario;
    /** This HiddenAttribute indicates the state of the attribute codUsuario and can be <TT>true</TT> or <TT>false</TT> */
    private boolean codUsuarioNull = true;
    /** This HiddenAttribute indicates if the attribute codUsuario was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean codUsuarioModified = false;
    /** Attribute that maps the column «DES_COMENTARIO» */
    private String desComentario;
    /** This HiddenAttribute indicates the state of the attribute desComentario and can be <TT>true</TT> or <TT>false</TT> */
    private boolean desComentarioNull = true;
    /** This HiddenAttribute indicates if the attribute desComentario was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean desComentarioModified = false;
    /** Attribute that maps the column «COD_INST_RESP» */
    private String codInstResp;
    /** This HiddenAttribute indicates the state of the attribute codInstResp and can be <TT>true</TT> or <TT>false</TT> */
    private boolean codInstRespNull = true;
    /** This HiddenAttribute indicates if the attribute codInstResp was modified and can be <TT>true</TT> or <TT>false</TT> */
    private boolean codInstRespModified = false;
    //-=-=-=-=-=-=-=-=-=-  END OBJECTS' SECTION =-=-=-=-=-=-=-=-=-//

    //-=-=-=-=-=-=-=-=  BEGIN SENTENCES' SECTION  =-=-=-=-=-=-=-=-=-//
    /** In this <TT>String</TT> object an SQL statement is created for inserting all the record's values at once */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_REL_EST_RELAT" + "(" + "ID_RELA_APUNTES" + "," +
        "ID_RELA_ESTADOS" + "," + "COD_USUARIO_ACT" + "," + "FEC_HOR_ACT" + "," + "FEC_HOR_ESTADO" + "," + 
        "COD_USUARIO" + "," + "DES_COMENTARIO" + "," + "COD_INST_RESP" + "," + "OPTIMIST_LOCK" + ")" + 
        " VALUES(?,?,?,?,?,?,?,?,?)";

    /** In this <TT>String</TT> static object an SQL statement is created for deleting by criteria */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_REL_EST_RELAT" + 
        " WHERE ID_RELA_APUNTES=? AND" + " ID_RELA_ESTADOS=? AND" + " OPTIMIST_LOCK=?";

    /** In this <TT>String</TT> static object an SQL statement is created for reading by criteria */
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_REL_EST_RELAT" + 
        " WHERE ID_RELA_APUNTES=? AND" + " ID_RELA_ESTADOS=?";
    //-=-=-=-=-=-=-=-=-=-=-  END SENTENCES' SECTION  =-=-=-=-=-=-=-=-=-=-//

    public CenopeRelaRelEstRelat() {
    }

    //-=-=-=-=-=-=  BEGIN SETTERS AND GETTERS' SECTION  =-=-=-=-=-=-=-=-=-=-//
    /**
     * The method <CODE>getIdRelaApuntes</CODE> gets the value of the attribute «idRelaApuntes»
     */
    public long getIdRelaApuntes() {
        return idRelaApuntes;
    }

    /**
     * The method <CODE>setIdRelaApuntes</CODE> set the value of the attribute «idRelaApuntes»
     * @param _idRelaApuntes
     */
    public void setIdRelaApuntes(long _idRelaApuntes) {
        idRelaApuntes = _idRelaApuntes;
        idRelaApuntesModified = true;
        idRelaApuntesNull = false;
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>idRelaApuntes</CODE>
    */
    public void setNullIdRelaApuntes() {
        idRelaApuntes = 0L;
        idRelaApuntesModified = true;
        idRelaApuntesNull = true;
    }

    /**
    * Sums all the values of the field <CODE>idRelaApuntes</CODE>
    */
    public static double sumIdRelaApuntes(Connection _connection, String _where)
                                   throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    /**
    * Checks if the value of <CODE>idRelaApuntes</CODE include the <CODE>NULL</CODE> value
    */
    public boolean isNullIdRelaApuntes() {
        return idRelaApuntesNull;
    }


    /**
     * The method <CODE>getIdRelaEstados</CODE> gets the value of the attribute «idRelaEstados»
     */
    public long getIdRelaEstados() {
        return idRelaEstados;
    }

    /**
     * The method <CODE>setIdRelaEstados</CODE> set the value of the attribute «idRelaEstados»
     * @param _idRelaEstados
     */
    public void setIdRelaEstados(long _idRelaEstados) {
        idRelaEstados = _idRelaEstados;
        idRelaEstadosModified = true;
        idRelaEstadosNull = false;
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>idRelaEstados</CODE>
    */
    public void setNullIdRelaEstados() {
        idRelaEstados = 0L;
        idRelaEstadosModified = true;
        idRelaEstadosNull = true;
    }

    /**
    * Sums all the values of the field <CODE>idRelaEstados</CODE>
    */
    public static double sumIdRelaEstados(Connection _connection, String _where)
                                   throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_ESTADOS");
    }

    /**
    * Checks if the value of <CODE>idRelaEstados</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullIdRelaEstados() {
        return idRelaEstadosNull;
    }


    /**
     * The method <CODE>getCodUsuarioAct</CODE> gets the value of the attribute «codUsuarioAct»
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
     * The method <CODE>setCodUsuarioAct</CODE> set the value of the attribute «codUsuarioAct»
     * @param _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>codUsuarioAct</CODE>
    */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
    * Checks if the value of <CODE>codUsuarioAct</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }


    /**
     * The method <CODE>getFecHorAct</CODE> gets the value of the attribute «fecHorAct»
     */
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * The method <CODE>setFecHorAct</CODE> set the value of the attribute «fecHorAct»
     * @param _fecHorAct
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * The method <CODE>setFecHorActExtended</CODE> set the value of the attribute «fecHorAct» (Same as above but this method does not truncates the time)
     * @param _fecHorAct
     */
     public void setFecHorActExtended(java.sql.Date _fecHorAct) {
     fecHorAct = _fecHorAct;
     fecHorActModified = true;
     fecHorActNull = (fecHorAct == null);
     }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>fecHorAct</CODE>
    */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
    * Checks if the value of <CODE>fecHorAct</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }


    /**
     * The method <CODE>getOptimistLock</CODE> gets the value of the attribute «optimistLock»
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * The method <CODE>setOptimistLock</CODE> set the value of the attribute «optimistLock»
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>optimistLock</CODE>
    */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    * Sums all the values of the field <CODE>optimistLock</CODE>
    */
    public static double sumOptimistLock(Connection _connection, String _where)
                                   throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
    * Checks if the value of <CODE>optimistLock</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }


    /**
     * The method <CODE>getFecHorEstado</CODE> gets the value of the attribute «fecHorEstado»
     */
    public java.sql.Date getFecHorEstado() {
        return fecHorEstado;
    }

    /**
     * The method <CODE>setFecHorEstado</CODE> set the value of the attribute «fecHorEstado»
     * @param _fecHorEstado
     */
    public void setFecHorEstado(java.sql.Date _fecHorEstado) {
        fecHorEstado = SQLLanguageHelper.simpleDateWithoutTime(_fecHorEstado);
        fecHorEstadoModified = true;
        fecHorEstadoNull = (fecHorEstado == null);
    }

    /**
     * The method <CODE>setFecHorEstadoExtended</CODE> set the value of the attribute «fecHorEstado» (Same as above but this method does not truncates the time)
     * @param _fecHorEstado
     */
     public void setFecHorEstadoExtended(java.sql.Date _fecHorEstado) {
     fecHorEstado = _fecHorEstado;
     fecHorEstadoModified = true;
     fecHorEstadoNull = (fecHorEstado == null);
     }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>fecHorEstado</CODE>
    */
    public void setNullFecHorEstado() {
        fecHorEstado = null;
        fecHorEstadoModified = true;
        fecHorEstadoNull = true;
    }

    /**
    * Checks if the value of <CODE>fecHorEstado</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullFecHorEstado() {
        return fecHorEstadoNull;
    }


    /**
     * The method <CODE>getCodUsuario</CODE> gets the value of the attribute «codUsuario»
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
     * The method <CODE>setCodUsuario</CODE> set the value of the attribute «codUsuario»
     * @param _codUsuario
     */
    public void setCodUsuario(String _codUsuario) {
        codUsuario = _codUsuario;
        codUsuarioModified = true;
        codUsuarioNull = (codUsuario == null);
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>codUsuario</CODE>
    */
    public void setNullCodUsuario() {
        codUsuario = null;
        codUsuarioModified = true;
        codUsuarioNull = true;
    }

    /**
    * Checks if the value of <CODE>codUsuario</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullCodUsuario() {
        return codUsuarioNull;
    }


    /**
     * The method <CODE>getDesComentario</CODE> gets the value of the attribute «desComentario»
     */
    public String getDesComentario() {
        if (desComentario==null) {
            return "";
        } else if (desComentario.equals("null")) {
            return "";
        } else {
            return desComentario;
        }
    }

    /**
     * The method <CODE>setDesComentario</CODE> set the value of the attribute «desComentario»
     * @param _desComentario
     */
    public void setDesComentario(String _desComentario) {
        desComentario = _desComentario;
        desComentarioModified = true;
        desComentarioNull = (desComentario == null);
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>desComentario</CODE>
    */
    public void setNullDesComentario() {
        desComentario = null;
        desComentarioModified = true;
        desComentarioNull = true;
    }

    /**
    * Checks if the value of <CODE>desComentario</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullDesComentario() {
        return desComentarioNull;
    }


    /**
     * The method <CODE>getCodInstResp</CODE> gets the value of the attribute «codInstResp»
     */
    public String getCodInstResp() {
        if (codInstResp==null) {
            return "";
        } else if (codInstResp.equals("null")) {
            return "";
        } else {
            return codInstResp;
        }
    }

    /**
     * The method <CODE>setCodInstResp</CODE> set the value of the attribute «codInstResp»
     * @param _codInstResp
     */
    public void setCodInstResp(String _codInstResp) {
        codInstResp = _codInstResp;
        codInstRespModified = true;
        codInstRespNull = (codInstResp == null);
    }

    /**
    * Sets to <CODE>null</CODE> the value of <CODE>codInstResp</CODE>
    */
    public void setNullCodInstResp() {
        codInstResp = null;
        codInstRespModified = true;
        codInstRespNull = true;
    }

    /**
    * Checks if the value of <CODE>codInstResp</CODE> include the <CODE>NULL</CODE> value
    */
    public boolean isNullCodInstResp() {
        return codInstRespNull;
    }


    //-=-=-=-=-=-=-=-=-=-=-=-=-=-  END SETTERS AND GETTERS' SECTION =-=-=-=-=-=-=-=-=-=-=-=-=-=-//

    /**
     * Copies the values of this object, so it lets us to create objects without
     * considering which ones of its attributes contain <TT>null</TT>
     * @return CenopeRelaRelEstRelat
     */
    public CenopeRelaRelEstRelat copy() {
        CenopeRelaRelEstRelat newObj = new CenopeRelaRelEstRelat();

        if(idRelaApuntesNull) {
            newObj.setNullIdRelaApuntes();
        } else {
            newObj.setIdRelaApuntes(getIdRelaApuntes());
        }
        if(idRelaEstadosNull) {
            newObj.setNullIdRelaEstados();
        } else {
            newObj.setIdRelaEstados(getIdRelaEstados());
        }
        if(codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if(fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if(optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if(fecHorEstadoNull) {
            newObj.setNullFecHorEstado();
        } else {
            newObj.setFecHorEstadoExtended(getFecHorEstado());
        }
        if(codUsuarioNull) {
            newObj.setNullCodUsuario();
        } else {
            newObj.setCodUsuario(getCodUsuario());
        }
        if(desComentarioNull) {
            newObj.setNullDesComentario();
        } else {
            newObj.setDesComentario(getDesComentario());
        }
        if(codInstRespNull) {
            newObj.setNullCodInstResp();
        } else {
            newObj.setCodInstResp(getCodInstResp());
        }

        return newObj;
    }

    /**
     * The method insert dynamically generates an insert statement with the optimist lock field,
     * only connects the modified fields and mantends the integrity of the table.
     * It expects an open connection without auto commit on, and leaves it open without issuing
     * any commit or rollback.
     *
     * @return <CODE>boolean</CODE> True if the record was inserted
     * @throws java.sql.SQLException
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        char cFirstTime;
        StringBuffer strColumns = new StringBuffer(148);
        StringBuffer strValues = new StringBuffer(27);
        cFirstTime = ' ';
        if (idRelaApuntesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idRelaEstadosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_ESTADOS");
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
        if (fecHorEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desComentarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codInstRespModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INST_RESP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_REL_EST_RELAT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idRelaApuntesModified) {
                if (idRelaApuntesNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idRelaApuntes);
                }
                iIndex++;
            }
            if (idRelaEstadosModified) {
                if (idRelaEstadosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idRelaEstados);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (fecHorEstadoModified) {
                if (fecHorEstadoNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEstado.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioModified) {
                if (codUsuarioNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuario);
                }
                iIndex++;
            }
            if (desComentarioModified) {
                if (desComentarioNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desComentario);
                }
                iIndex++;
            }
            if (codInstRespModified) {
                if (codInstRespNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codInstResp);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        return true;
    }

    /**
     * The method insertAll inserts all the fields of this object, writing <TT>NULL</TT> for the ones
     * which contain <TT>null</TT>
     *
     * It expects an open connection without auto commit on, and leaves it open without issuing
     * any commit or rollback.
     *
     * It also sets the field <CODE>OPTIMIST_LOCK</CODE> to 1.
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idRelaApuntesNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idRelaApuntes);
            }
            iIndex++;
            if(idRelaEstadosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idRelaEstados);
            }
            iIndex++;
            if(codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if(fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if(fecHorEstadoNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEstado.getTime()));
            }
            iIndex++;
            if(codUsuarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuario);
            }
            iIndex++;
            if(desComentarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, desComentario);
            }
            iIndex++;
            if(codInstRespNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codInstResp);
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
        return true;
    }

    /**
     * <CODE>update</CODE> dynamically constructs an update statement, with the modified fields only.
     * This method leaves the connection open, and does not issue any commit or rollback.
     *
     * The Optimist Lock field is increased each time the object is updated.
     *
     * @param _connection
     * @return <TT>true</TT>
     * @throws java.sql.SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(166);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock=1;
        if (idRelaApuntesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (idRelaEstadosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_ESTADOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (fecHorEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ESTADO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (codUsuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (desComentarioModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (codInstRespModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INST_RESP");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(103 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_REL_EST_RELAT SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_RELA_APUNTES=?");
            strSentence.append(" AND ID_RELA_ESTADOS=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");

            PreparedStatement ps = null;
            int iIndex=1;

            try {
                ps = _connection.prepareStatement(strSentence.toString());
                if (idRelaApuntesModified) {
                    if(idRelaApuntesNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idRelaApuntes);
                    }
                    iIndex++;
                }
                if (idRelaEstadosModified) {
                    if(idRelaEstadosNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idRelaEstados);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if(codUsuarioActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if(fecHorActNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorEstadoModified) {
                    if(fecHorEstadoNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEstado.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuarioModified) {
                    if(codUsuarioNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codUsuario);
                    }
                    iIndex++;
                }
                if (desComentarioModified) {
                    if(desComentarioNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, desComentario);
                    }
                    iIndex++;
                }
                if (codInstRespModified) {
                    if(codInstRespNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codInstResp);
                    }
                    iIndex++;
                }
                if (optimistLock<99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                ps.setLong(iIndex, idRelaApuntes);
                iIndex++;
                ps.setLong(iIndex, idRelaEstados);
                iIndex++;
                ps.setLong(iIndex, optimistLock);
                if(ps.executeUpdate()==0){
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_EST_RELAT");
                }
            } finally {
                if (ps != null) {
                    ps.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
        }
        return true;
    }


    /**
     * The method delete the actual record, it expects an open connection with autocommit off,
     * then does not issue any commit ir roolback. It checks the Optimist Lock field
     *
     * @param _connection
     * @return <TT>true</TT> If the delete was successfull.
     * @throws java.sql.SQLException
     * @throws GcgcCorruptedRegisterException Thrown in case of a cannot delete due to Optimist Lock problems
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex=1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idRelaApuntes);
            iIndex++;
            ps.setLong(iIndex, idRelaEstados);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate()==0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_EST_RELAT");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        return true;
    }

    /**
     * This method creates an statement, executes it and then fills a new object
     * with the result.
     * @param _connection a SQL connection, it expects an opened connection
     * @return CenopeRelaRelEstRelat An object containing row of information related to the key columns,
     *         or <TT>null</TT> if no row was found
     * @param _idRelaApuntes
     * @param _idRelaEstados
     * @throws java.sql.SQLException
     */
    public static CenopeRelaRelEstRelat read(Connection _connection, long _idRelaApuntes, long _idRelaEstados)
                                   throws java.sql.SQLException {
        CenopeRelaRelEstRelat refCenopeRelaRelEstRelat = new CenopeRelaRelEstRelat();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex=1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaApuntes);
        iIndex++;
        ps.setLong(iIndex, _idRelaEstados);
        iIndex++;
        rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeRelaRelEstRelat.loadResultSet(rs);
        }
        else {
            refCenopeRelaRelEstRelat = null;
        }
        ps.close();
        return refCenopeRelaRelEstRelat;
    }

    /**
     * Updates this object with a new resultSet
     * @param _rs
     * @throws java.sql.SQLException
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        idRelaApuntesNull = _rs.wasNull();

        idRelaEstados = _rs.getLong("ID_RELA_ESTADOS");
        idRelaEstadosNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");

        optimistLockNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ESTADO") != null) {
            fecHorEstado = new java.sql.Date(_rs.getDate("FEC_HOR_ESTADO").getTime());
        } else {
            fecHorEstado = null;
        }
        fecHorEstadoNull = _rs.wasNull();

        codUsuario = _rs.getString("COD_USUARIO");
        codUsuarioNull = _rs.wasNull();

        desComentario = _rs.getString("DES_COMENTARIO");
        desComentarioNull = _rs.wasNull();

        codInstResp = _rs.getString("COD_INST_RESP");
        codInstRespNull = _rs.wasNull();
    }

    /**
     * This method builds a select statement with all the fields and the given criteria
     * @param _connection a SQL connection, it expects an opened connection
     * @param _where Text to be included in the WHERE clause
     * @param _sort Text to be included in the ORDER clause
     *        SELECT * FROM TABLE <WHERE clause> <ORDER BY clause>
     * @return Vector a collection of objects containing information from the result set generated by the sentence
     * @throws java.sql.SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
                         throws java.sql.SQLException {
        String  query = "SELECT * FROM CENOPE_RELA_REL_EST_RELAT ";
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query += "WHERE " + _where + " ";
            }
        }
        if (_sort!=null) {
            if (_sort.trim().length()>0) {
                query+=" ORDER BY " + _sort + " ";
            }
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaRelEstRelates = new Vector();
        CenopeRelaRelEstRelat myCenopeRelaRelEstRelat;

        while (ls_rs.next()) {
            myCenopeRelaRelEstRelat = new CenopeRelaRelEstRelat();
            myCenopeRelaRelEstRelat.loadResultSet(ls_rs);
            myCenopeRelaRelEstRelates.addElement(myCenopeRelaRelEstRelat);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaRelEstRelates;
    }

    /**
     * This method returns the count of rows by criteria
     *
     * @param _connection a SQL connection, it expects an opened connection
     * @param _where Text to be included in the WHERE clause
     *
     * @return the number of rows
     *
     * @throws java.sql.SQLException
     */
    public static long countByCriteria(Connection _connection, String _where)
                                throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_EST_RELAT ";
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query += "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * This method returns the sum of a column by criteria
     *
     * @param _connection a SQL connection, it expects an opened connection
     * @param _where Text to be included in the WHERE clause
     * @param _columnName the column to sum
     *
     * @return the sum
     *
     * @throws java.sql.SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
                                 throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_REL_EST_RELAT ";
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query += "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * This method returns the result of an aggregate function over a column by criteria
     *
     * @param _connection a SQL connection, it expects an opened connection
     * @param _where Text to be included in the WHERE clause
     * @param _columnName the column to apply the function to
     * @param _function the SQL function name
     *
     * @return the calculated value, or <TT>null</TT> if there is no row
     *
     * @throws java.sql.SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
                                    String _function)
                             throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_REL_EST_RELAT ";
        if (_where!=null) {
            if (_where.trim().length()>0) {
                query += "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * This method returns the max value of a column by criteria
     *
     * @param _connection a SQL connection, it expects an opened connection
     * @param _where Text to be included in the WHERE clause
     * @param _columnName the column to evaluate
     *
     * @return the max value
     *
     * @throws java.sql.SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                                throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * This method returns the min value of a column by criteria
     *
     * @param _connection a SQL connection, it expects an opened connection
     * @param _where Text to be included in the WHERE clause
     * @param _columnName the column to evaluate
     *
     * @return the min value
     *
     * @throws java.sql.SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                                throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws java.sql.SQLException {
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_REL_EST_RELAT.NEXTVAL FROM DUAL");
                   
            if(rs.next())
                setIdRelaEstados(rs.getLong(1));

            rs.close();  
        } finally {
            if(st != null)
                st.close();
        }
    }

    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if(conn != null)
                refPool.freeConnection(conn);
        }
    }
}
