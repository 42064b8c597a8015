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

public class CenopePadiConfigCptoAcu
{

    /** Identificador */
    private long idPadiConfigCptoAcu;

    /**
     * Getter method for idPadiConfigCptoAcu
     * @return The value for field idPadiConfigCptoAcu
     */
    public long getIdPadiConfigCptoAcu()
    {
        return idPadiConfigCptoAcu;
    }

    /**
     * Setter method for idPadiConfigCptoAcu
     * @param _idPadiConfigCptoAcu The value for field idPadiConfigCptoAcu
     */
    public void setIdPadiConfigCptoAcu(long _idPadiConfigCptoAcu)
    {
        this.idPadiConfigCptoAcu = _idPadiConfigCptoAcu;
        __flagsMod |= (1L << 0);
        __flagsNul &= ~(1L << 0);
    }

    /**
     * Setter method for idPadiConfigCptoAcu
     */
    public void setNullIdPadiConfigCptoAcu()
    {
        this.idPadiConfigCptoAcu = 0;
        __flagsMod |= (1L << 0);
        __flagsNul |= (1L << 0);
    }

    /**
     * Calculates the summary for idPadiConfigCptoAcu
     *
     * @param _connection the connection
     * @param _where the where clause
     * @throws java.sql.SQLException If something goes wrong
     */
    public static double sumIdPadiConfigCptoAcu(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PADI_CONFIG_CPTO_ACU");
    }

    /**
     * Getter method for flag null to idPadiConfigCptoAcu
     * @return <code>true</code> if the field idPadiConfigCptoAcu is null, otherwise <code>false</code>
     */
    public boolean isNullIdPadiConfigCptoAcu()
    {
        return (__flagsNul & (1L << 0)) != 0;
    }

    /** Codigo de usuario de sistema que ralizó la última modificación */
    private String codUsuarioAct;

    /**
     * Getter method for codUsuarioAct
     * @return The value for field codUsuarioAct
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null) {
            return "";
        }
        if(codUsuarioAct.equals("null"))
        {
        	return "";
        }
        return codUsuarioAct;
    }

    /**
     * Setter method for codUsuarioAct
     * @param _codUsuarioAct The value for field codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        __flagsMod |= (1L << 1);
        __flagsNul &= ~(1L << 1);
        if (codUsuarioAct == null) {
            __flagsNul |= (1L << 1);
        }
    }

    /**
     * Setter method for codUsuarioAct
     */
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        __flagsMod |= (1L << 1);
        __flagsNul |= (1L << 1);
    }

    /**
     * Getter method for flag null to codUsuarioAct
     * @return <code>true</code> if the field codUsuarioAct is null, otherwise <code>false</code>
     */
    public boolean isNullCodUsuarioAct()
    {
        return (__flagsNul & (1L << 1)) != 0;
    }

    /** Fecha de última operación de actualización */
    private Date fecHorAct;

    /**
     * Getter method for fecHorAct
     * @return The value for field fecHorAct
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Setter method for fecHorAct
     * @param _fecHorAct The value for field fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct)
    {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= (1L << 2);
        __flagsNul &= ~(1L << 2);
        if (fecHorAct == null) {
            __flagsNul |= (1L << 2);
        }
    }

    /**
     * Setter method for fecHorAct
     * @param _fecHorAct The value for field fecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
		this.fecHorAct = _fecHorAct;
        __flagsMod |= (1L << 2);
        __flagsNul &= ~(1L << 2);
        if (fecHorAct == null) {
            __flagsNul |= (1L << 2);
        }
    }

    /**
     * Setter method for fecHorAct
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        __flagsMod |= (1L << 2);
        __flagsNul |= (1L << 2);
    }

    /**
     * Getter method for flag null to fecHorAct
     * @return <code>true</code> if the field fecHorAct is null, otherwise <code>false</code>
     */
    public boolean isNullFecHorAct()
    {
        return (__flagsNul & (1L << 2)) != 0;
    }

    /** Identificador de chequeo de optimizado de acceso a datos */
    private long optimistLock;

    /**
     * Getter method for optimistLock
     * @return The value for field optimistLock
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Setter method for optimistLock
     * @param _optimistLock The value for field optimistLock
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        __flagsMod |= (1L << 3);
        __flagsNul &= ~(1L << 3);
    }

    /**
     * Setter method for optimistLock
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        __flagsMod |= (1L << 3);
        __flagsNul |= (1L << 3);
    }

    /**
     * Calculates the summary for optimistLock
     *
     * @param _connection the connection
     * @param _where the where clause
     * @throws java.sql.SQLException If something goes wrong
     */
    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Getter method for flag null to optimistLock
     * @return <code>true</code> if the field optimistLock is null, otherwise <code>false</code>
     */
    public boolean isNullOptimistLock()
    {
        return (__flagsNul & (1L << 3)) != 0;
    }

    /** (Código real) Nodo con el que está asociado este concepto a nivel de devengo contable y a nivel de técnico */
    private String codNodoAsociado;

    /**
     * Getter method for codNodoAsociado
     * @return The value for field codNodoAsociado
     */
    public String getCodNodoAsociado()
    {
        if (codNodoAsociado == null) {
            return "";
        }
        if(codNodoAsociado.equals("null"))
        {
        	return "";
        }
        return codNodoAsociado;
    }

    /**
     * Setter method for codNodoAsociado
     * @param _codNodoAsociado The value for field codNodoAsociado
     */
    public void setCodNodoAsociado(String _codNodoAsociado)
    {
        this.codNodoAsociado = _codNodoAsociado;
        __flagsMod |= (1L << 4);
        __flagsNul &= ~(1L << 4);
        if (codNodoAsociado == null) {
            __flagsNul |= (1L << 4);
        }
    }

    /**
     * Setter method for codNodoAsociado
     */
    public void setNullCodNodoAsociado()
    {
        this.codNodoAsociado = null;
        __flagsMod |= (1L << 4);
        __flagsNul |= (1L << 4);
    }

    /**
     * Getter method for flag null to codNodoAsociado
     * @return <code>true</code> if the field codNodoAsociado is null, otherwise <code>false</code>
     */
    public boolean isNullCodNodoAsociado()
    {
        return (__flagsNul & (1L << 4)) != 0;
    }

    /** Fecha/hora de alta en zona Timestamp - Audit */
    private Timestamp fecHorAltaTs;

    /**
     * Getter method for fecHorAltaTs
     * @return The value for field fecHorAltaTs
     */
    public Timestamp getFecHorAltaTs()
    {
        return fecHorAltaTs;
    }

    /**
     * Setter method for fecHorAltaTs
     * @param _fecHorAltaTs The value for field fecHorAltaTs
     */
    public void setFecHorAltaTs(Timestamp _fecHorAltaTs)
    {
        this.fecHorAltaTs = _fecHorAltaTs;
        __flagsMod |= (1L << 5);
        __flagsNul &= ~(1L << 5);
        if (fecHorAltaTs == null) {
            __flagsNul |= (1L << 5);
        }
    }

    /**
     * Setter method for fecHorAltaTs
     */
    public void setNullFecHorAltaTs()
    {
        this.fecHorAltaTs = null;
        __flagsMod |= (1L << 5);
        __flagsNul |= (1L << 5);
    }

    /**
     * Getter method for flag null to fecHorAltaTs
     * @return <code>true</code> if the field fecHorAltaTs is null, otherwise <code>false</code>
     */
    public boolean isNullFecHorAltaTs()
    {
        return (__flagsNul & (1L << 5)) != 0;
    }

    /** Descripción del concepto */
    private String desConcepto;

    /**
     * Getter method for desConcepto
     * @return The value for field desConcepto
     */
    public String getDesConcepto()
    {
        if (desConcepto == null) {
            return "";
        }
        if(desConcepto.equals("null"))
        {
        	return "";
        }
        return desConcepto;
    }

    /**
     * Setter method for desConcepto
     * @param _desConcepto The value for field desConcepto
     */
    public void setDesConcepto(String _desConcepto)
    {
        this.desConcepto = _desConcepto;
        __flagsMod |= (1L << 6);
        __flagsNul &= ~(1L << 6);
        if (desConcepto == null) {
            __flagsNul |= (1L << 6);
        }
    }

    /**
     * Setter method for desConcepto
     */
    public void setNullDesConcepto()
    {
        this.desConcepto = null;
        __flagsMod |= (1L << 6);
        __flagsNul |= (1L << 6);
    }

    /**
     * Getter method for flag null to desConcepto
     * @return <code>true</code> if the field desConcepto is null, otherwise <code>false</code>
     */
    public boolean isNullDesConcepto()
    {
        return (__flagsNul & (1L << 6)) != 0;
    }

    /** Indica si el concepto está habilitado para usarse */
    private boolean indHabilitado;

    /**
     * Getter method for indHabilitado
     * @return The value for field indHabilitado
     */
    public boolean getIndHabilitado()
    {
        return indHabilitado;
    }

    /**
     * Setter method for indHabilitado
     * @param _indHabilitado The value for field indHabilitado
     */
    public void setIndHabilitado(boolean _indHabilitado)
    {
        this.indHabilitado = _indHabilitado;
        __flagsMod |= (1L << 7);
        __flagsNul &= ~(1L << 7);
    }

    /**
     * Setter method for indHabilitado
     */
    public void setNullIndHabilitado()
    {
        this.indHabilitado = false;
        __flagsMod |= (1L << 7);
        __flagsNul |= (1L << 7);
    }

    /**
     * Calculates the summary for indHabilitado
     *
     * @param _connection the connection
     * @param _where the where clause
     * @throws java.sql.SQLException If something goes wrong
     */
    public static double sumIndHabilitado(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_HABILITADO");
    }

    /**
     * Getter method for flag null to indHabilitado
     * @return <code>true</code> if the field indHabilitado is null, otherwise <code>false</code>
     */
    public boolean isNullIndHabilitado()
    {
        return (__flagsNul & (1L << 7)) != 0;
    }

    /** Código de unidad del producto */
    private long codUnidad;

    /**
     * Getter method for codUnidad
     * @return The value for field codUnidad
     */
    public long getCodUnidad()
    {
        return codUnidad;
    }

    /**
     * Setter method for codUnidad
     * @param _codUnidad The value for field codUnidad
     */
    public void setCodUnidad(long _codUnidad)
    {
        this.codUnidad = _codUnidad;
        __flagsMod |= (1L << 8);
        __flagsNul &= ~(1L << 8);
    }

    /**
     * Setter method for codUnidad
     */
    public void setNullCodUnidad()
    {
        this.codUnidad = 0;
        __flagsMod |= (1L << 8);
        __flagsNul |= (1L << 8);
    }

    /**
     * Calculates the summary for codUnidad
     *
     * @param _connection the connection
     * @param _where the where clause
     * @throws java.sql.SQLException If something goes wrong
     */
    public static double sumCodUnidad(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_UNIDAD");
    }

    /**
     * Getter method for flag null to codUnidad
     * @return <code>true</code> if the field codUnidad is null, otherwise <code>false</code>
     */
    public boolean isNullCodUnidad()
    {
        return (__flagsNul & (1L << 8)) != 0;
    }

    /** Código de magnitud del producto */
    private long codMagnitud;

    /**
     * Getter method for codMagnitud
     * @return The value for field codMagnitud
     */
    public long getCodMagnitud()
    {
        return codMagnitud;
    }

    /**
     * Setter method for codMagnitud
     * @param _codMagnitud The value for field codMagnitud
     */
    public void setCodMagnitud(long _codMagnitud)
    {
        this.codMagnitud = _codMagnitud;
        __flagsMod |= (1L << 9);
        __flagsNul &= ~(1L << 9);
    }

    /**
     * Setter method for codMagnitud
     */
    public void setNullCodMagnitud()
    {
        this.codMagnitud = 0;
        __flagsMod |= (1L << 9);
        __flagsNul |= (1L << 9);
    }

    /**
     * Calculates the summary for codMagnitud
     *
     * @param _connection the connection
     * @param _where the where clause
     * @throws java.sql.SQLException If something goes wrong
     */
    public static double sumCodMagnitud(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_MAGNITUD");
    }

    /**
     * Getter method for flag null to codMagnitud
     * @return <code>true</code> if the field codMagnitud is null, otherwise <code>false</code>
     */
    public boolean isNullCodMagnitud()
    {
        return (__flagsNul & (1L << 9)) != 0;
    }


    /**
	 * Crea un nuevo objeto CenopePadiConfigCptoAcu. Copiando el mismo y mantiendo el estado de nulos.
	 */
	public CenopePadiConfigCptoAcu copy() 
	{
		CenopePadiConfigCptoAcu newObj = new CenopePadiConfigCptoAcu();
		if ((__flagsNul & (1L << 0)) != 0L)
		{	/*null*/
			newObj.setNullIdPadiConfigCptoAcu();
		}
		else
		{
			newObj.setIdPadiConfigCptoAcu(getIdPadiConfigCptoAcu());
		}
		if ((__flagsNul & (1L << 1)) != 0L)
		{	/*null*/
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if ((__flagsNul & (1L << 2)) != 0L)
		{	/*null*/
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if ((__flagsNul & (1L << 3)) != 0L)
		{	/*null*/
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if ((__flagsNul & (1L << 4)) != 0L)
		{	/*null*/
			newObj.setNullCodNodoAsociado();
		}
		else
		{
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		}
		if ((__flagsNul & (1L << 5)) != 0L)
		{	/*null*/
			newObj.setNullFecHorAltaTs();
		}
		else
		{
			newObj.setFecHorAltaTs(getFecHorAltaTs());
		}
		if ((__flagsNul & (1L << 6)) != 0L)
		{	/*null*/
			newObj.setNullDesConcepto();
		}
		else
		{
			newObj.setDesConcepto(getDesConcepto());
		}
		if ((__flagsNul & (1L << 7)) != 0L)
		{	/*null*/
			newObj.setNullIndHabilitado();
		}
		else
		{
			newObj.setIndHabilitado(getIndHabilitado());
		}
		if ((__flagsNul & (1L << 8)) != 0L)
		{	/*null*/
			newObj.setNullCodUnidad();
		}
		else
		{
			newObj.setCodUnidad(getCodUnidad());
		}
		if ((__flagsNul & (1L << 9)) != 0L)
		{	/*null*/
			newObj.setNullCodMagnitud();
		}
		else
		{
			newObj.setCodMagnitud(getCodMagnitud());
		}
		return newObj;
	}


    /**
     * Clears the modification flags
     */

    protected void resetModifiedFlags()
    {
        __flagsMod &= ~(1L << 0);
        __flagsMod &= ~(1L << 1);
        __flagsMod &= ~(1L << 2);
        __flagsMod &= ~(1L << 3);
        __flagsMod &= ~(1L << 4);
        __flagsMod &= ~(1L << 5);
        __flagsMod &= ~(1L << 6);
        __flagsMod &= ~(1L << 7);
        __flagsMod &= ~(1L << 8);
        __flagsMod &= ~(1L << 9);
    }

    protected void setModifiedFlags()
    {
        __flagsMod |= (1L << 0);
        __flagsMod |= (1L << 1);
        __flagsMod |= (1L << 2);
        __flagsMod |= (1L << 3);
        __flagsMod |= (1L << 4);
        __flagsMod |= (1L << 5);
        __flagsMod |= (1L << 6);
        __flagsMod |= (1L << 7);
        __flagsMod |= (1L << 8);
        __flagsMod |= (1L << 9);
    }

    private short __flagsNul = -1;
    private short __flagsMod = 0;


    //Language dependent SQL

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONFIG_CPTO_ACU(ID_PADI_CONFIG_CPTO_ACU,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,FEC_HOR_ALTA_TS,DES_CONCEPTO,IND_HABILITADO,COD_UNIDAD,COD_MAGNITUD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONFIG_CPTO_ACU WHERE ID_PADI_CONFIG_CPTO_ACU=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONFIG_CPTO_ACU WHERE ID_PADI_CONFIG_CPTO_ACU=?";

    public boolean insert(Connection _connection)
            throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(172);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';

        if ((__flagsMod & (1L << 0)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PADI_CONFIG_CPTO_ACU"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 1)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 2)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 4)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_NODO_ASOCIADO"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 5)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ALTA_TS"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 6)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DES_CONCEPTO"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 7)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("IND_HABILITADO"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 8)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_UNIDAD"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & (1L << 9)) != 0L)
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MAGNITUD"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
        strValues.append(cFirstTime); strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(
                51 +
                strColumns.length() +
                strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_CONFIG_CPTO_ACU(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((__flagsMod & (1L << 0)) != 0L)
            {
                if ((__flagsNul & (1L << 0)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    ps.setLong(iIndex, idPadiConfigCptoAcu); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 1)) != 0L)
            {
                if ((__flagsNul & (1L << 1)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 2)) != 0L)
            {
                if ((__flagsNul & (1L << 2)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE); iIndex++;
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime())); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 4)) != 0L)
            {
                if ((__flagsNul & (1L << 4)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
                }
                else
                {
                    ps.setString(iIndex, codNodoAsociado); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 5)) != 0L)
            {
                if ((__flagsNul & (1L << 5)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP); iIndex++;
                }
                else
                {
                    ps.setTimestamp(iIndex, fecHorAltaTs); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 6)) != 0L)
            {
                if ((__flagsNul & (1L << 6)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
                }
                else
                {
                    ps.setString(iIndex, desConcepto); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 7)) != 0L)
            {
                if ((__flagsNul & (1L << 7)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    if (indHabilitado)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                    iIndex++;
                }
            }
            if ((__flagsMod & (1L << 8)) != 0L)
            {
                if ((__flagsNul & (1L << 8)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    ps.setLong(iIndex, codUnidad); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 9)) != 0L)
            {
                if ((__flagsNul & (1L << 9)) != 0L)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    ps.setLong(iIndex, codMagnitud); iIndex++;
                }
            }
            ps.setLong(iIndex, 1);setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    public boolean insertAll(Connection _connection)
            throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if ((__flagsNul & (1L << 0)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
            }
            else
            {
                ps.setLong(iIndex, idPadiConfigCptoAcu); iIndex++;
            }
            if ((__flagsNul & (1L << 1)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct); iIndex++;
            }
            if ((__flagsNul & (1L << 2)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.DATE); iIndex++;
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime())); iIndex++;
            }
            if ((__flagsNul & (1L << 4)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
            }
            else
            {
                ps.setString(iIndex, codNodoAsociado); iIndex++;
            }
            if ((__flagsNul & (1L << 5)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP); iIndex++;
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAltaTs.getTime())); iIndex++;
            }
            if ((__flagsNul & (1L << 6)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
            }
            else
            {
                ps.setString(iIndex, desConcepto); iIndex++;
            }
            if ((__flagsNul & (1L << 7)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
            }
            else
            {
                ps.setInt(iIndex, (indHabilitado ?1:0)); iIndex++;
            }
            if ((__flagsNul & (1L << 8)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
            }
            else
            {
                ps.setLong(iIndex, codUnidad); iIndex++;
            }
            if ((__flagsNul & (1L << 9)) != 0L)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
            }
            else
            {
                ps.setLong(iIndex, codMagnitud); iIndex++;
            }
            ps.setLong(iIndex, 1);setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Update rules:
     * - The register is updated only if some column has been modified
     * - The optimist lock must match the one in database
     * - If no row is updated, a GcgcCorruptedRegisterException is thrown
     */
    public boolean update(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(192);
        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if ((__flagsMod & (1L << 0)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("ID_PADI_CONFIG_CPTO_ACU"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 1)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 2)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 4)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("COD_NODO_ASOCIADO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 5)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ALTA_TS"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 6)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("DES_CONCEPTO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 7)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("IND_HABILITADO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 8)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("COD_UNIDAD"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & (1L << 9)) != 0L)
        {
            strSet.append(cFirstTime); strSet.append("COD_MAGNITUD"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

        if (hasColumnToUpdate)
        {
        StringBuffer strSentence = new StringBuffer(91 + strSet.length());

        strSentence.append("UPDATE CENOPE_PADI_CONFIG_CPTO_ACU SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_PADI_CONFIG_CPTO_ACU=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try
        {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if ((__flagsMod & (1L << 0)) != 0L)
            {
                if ((__flagsNul & (1L << 0)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    psUpdate.setLong(iIndex, idPadiConfigCptoAcu); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 1)) != 0L)
            {
                if ((__flagsNul & (1L << 1)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
                }
                else
                {
                    psUpdate.setString(iIndex, codUsuarioAct); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 2)) != 0L)
            {
                if ((__flagsNul & (1L << 2)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.DATE); iIndex++;
                }
                else
                {
                    psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime())); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 4)) != 0L)
            {
                if ((__flagsNul & (1L << 4)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
                }
                else
                {
                    psUpdate.setString(iIndex, codNodoAsociado); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 5)) != 0L)
            {
                if ((__flagsNul & (1L << 5)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP); iIndex++;
                }
                else
                {
                    psUpdate.setTimestamp(iIndex, fecHorAltaTs); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 6)) != 0L)
            {
                if ((__flagsNul & (1L << 6)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); iIndex++;
                }
                else
                {
                    psUpdate.setString(iIndex, desConcepto); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 7)) != 0L)
            {
                if ((__flagsNul & (1L << 7)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    if (indHabilitado)
                        psUpdate.setInt(iIndex, 1);
                    else
                        psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
            }
            if ((__flagsMod & (1L << 8)) != 0L)
            {
                if ((__flagsNul & (1L << 8)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    psUpdate.setLong(iIndex, codUnidad); iIndex++;
                }
            }
            if ((__flagsMod & (1L << 9)) != 0L)
            {
                if ((__flagsNul & (1L << 9)) != 0L)
                {
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); iIndex++;
                }
                else
                {
                    psUpdate.setLong(iIndex, codMagnitud); iIndex++;
                }
            }
		    if (optimistLock < 99)
		    {
                lNextOptimistLock = optimistLock + 1;
            }
		    else
		    {
                lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;
            psUpdate.setLong(iIndex, idPadiConfigCptoAcu); iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            if (psUpdate.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_CPTO_ACU");
            }
        }
        finally
        {
            if (psUpdate != null)
            {
                psUpdate.close();
            }
        }
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
        } //end if
        return true;
    }

    public boolean delete(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try 
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPadiConfigCptoAcu); iIndex++;
            ps.setLong(iIndex, optimistLock); 
            if (ps.executeUpdate() == 0)
            {
            	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_CPTO_ACU");
			}
           	
        }
        finally 
        {
    	    if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    public static CenopePadiConfigCptoAcu read(Connection _connection,long _idPadiConfigCptoAcu)
            throws SQLException
    {
        CenopePadiConfigCptoAcu refCenopePadiConfigCptoAcu = new CenopePadiConfigCptoAcu();
        PreparedStatement ps = null;

        int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPadiConfigCptoAcu); iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
            refCenopePadiConfigCptoAcu.loadResultSet(rs);
        }
        else
        {
            refCenopePadiConfigCptoAcu = null;
        }
        ps.close();
        return refCenopePadiConfigCptoAcu;
    }


    /**
     * Carga la imagen sobre el objeto.
     *
     * @param _rs ResultSet
     * @exception java.sql.SQLException If occurrs a problem in the SQL library
     */
    public void loadResultSet(ResultSet _rs)
            throws SQLException
    {
        idPadiConfigCptoAcu = _rs.getLong("ID_PADI_CONFIG_CPTO_ACU");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 0)) : (short) (__flagsNul & ~(1L << 0));
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 1)) : (short) (__flagsNul & ~(1L << 1));
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 2)) : (short) (__flagsNul & ~(1L << 2));
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 3)) : (short) (__flagsNul & ~(1L << 3));
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 4)) : (short) (__flagsNul & ~(1L << 4));
        if (_rs.getTimestamp("FEC_HOR_ALTA_TS") != null)
        {
            fecHorAltaTs = _rs.getTimestamp("FEC_HOR_ALTA_TS");
        }
        else
        {
            fecHorAltaTs = null;
        }
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 5)) : (short) (__flagsNul & ~(1L << 5));
        desConcepto = _rs.getString("DES_CONCEPTO");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 6)) : (short) (__flagsNul & ~(1L << 6));
        indHabilitado = _rs.getBoolean("IND_HABILITADO");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 7)) : (short) (__flagsNul & ~(1L << 7));
        codUnidad = _rs.getLong("COD_UNIDAD");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 8)) : (short) (__flagsNul & ~(1L << 8));
        codMagnitud = _rs.getLong("COD_MAGNITUD");
        __flagsNul = _rs.wasNull() ? (short) (__flagsNul | (1L << 9)) : (short) (__flagsNul & ~(1L << 9));
        resetModifiedFlags();
    }


    /**
     * Search all the registers that match with the criteria and return then in a Vector
     * of CenopePadiConfigCptoAcu objects.
     *
     * @param _connection Connection to use
     * @param _where String with the where
     * @param _sort String with the sort
     * @exception SQLException If occurrs a problem in the SQL library
     * @return Vector with the CenopePadiConfigCptoAcu objects.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PADI_CONFIG_CPTO_ACU ";
        if(_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiConfigCptoAcues = new Vector();

        CenopePadiConfigCptoAcu myCenopePadiConfigCptoAcu;
        while(ls_rs.next())
        {
            myCenopePadiConfigCptoAcu = new CenopePadiConfigCptoAcu();
            myCenopePadiConfigCptoAcu.loadResultSet(ls_rs);
            myCenopePadiConfigCptoAcues.addElement(myCenopePadiConfigCptoAcu);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiConfigCptoAcues;
    }

    /**
     * Search all the registers that match with the criteria and return them
     * in a ISQLIterator.
     *
     * @param _connection Connection to use
     * @param _where String with the where
     * @param _sort String with the sort
     * @exception SQLException If occurrs a problem in the SQL library
     * @return iterator with the CenopePadiConfigCptoAcu objects.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PADI_CONFIG_CPTO_ACU ";
        if(_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePadiConfigCptoAcues =
                new SQLIterator(ls_rs);
        return itCenopePadiConfigCptoAcues;
    }

    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
                throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
                throws SQLException
        {
            return ne;
        }

        public Object next()
                throws SQLException
        {
            if (hasNext())
            {
                CenopePadiConfigCptoAcu myCenopePadiConfigCptoAcu = new CenopePadiConfigCptoAcu();
                myCenopePadiConfigCptoAcu.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConfigCptoAcu;
            }

            throw new NoSuchElementException();
        }

        public void close()
                throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Search the number of the registers that match with the criteria.
     *
     * @param _connection Connection to use
     * @param _where String with the where
     * @exception SQLException If occurrs a problem in the SQL library
     * @return long with the number of the CenopePadiConfigCptoAcu objects.
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONFIG_CPTO_ACU ";
        if(_where != null && _where.trim().length() > 0) {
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

    /**
     * Calculates the summary for _columnName.
     *
     * @param _connection the connection.
     * @param _where the where clause.
     * @param _columnName the column name to summarize.
     * @throws java.sql.SQLException If something goes wrong.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONFIG_CPTO_ACU ";
        if(_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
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
     * Calls to aggregated functions over a field.
     *
     * @param _connection the connection.
     * @param _where the where clause.
     * @param _columnName the column name to summarize.
     * @param _function the function to execute
     * @throws java.sql.SQLException If something goes wrong.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONFIG_CPTO_ACU ";
        if(_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Searches the maximum for _columnName.
     *
     * @param _connection the connection.
     * @param _where the where clause.
     * @param _columnName the column name to summarize.
     * @throws java.sql.SQLException If something goes wrong.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Searches the minimum for _columnName.
     *
     * @param _connection the connection.
     * @param _where the where clause.
     * @param _columnName the column name to summarize.
     * @throws java.sql.SQLException If something goes wrong.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assign a new ID from the sequence defined in the table
     * @param _connection Connection to use
     * @exception java.sql.SQLException If occurred a problem in the SQL library
     */
    public void newId(Connection _connection)
            throws SQLException
    {
        this.setIdPadiConfigCptoAcu(
            SequenceGeneratorManager.getInstance()
                .getDefaultGenerator()
                .getSequence(
                    "CENOPE_SEQ_PADI_CONFIG_CPTO_AC",
                    this.getClass().getName(),
                     _connection
                )
            );
    }

    /**
     * Assign a new ID from the sequence defined in the table, using a connection taken from the pool.
     * @exception java.sql.SQLException If occurred a problem in the SQL library
     */
    public void newId()
            throws SQLException
    {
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
            {
                refPool.freeConnection(conn);
            }
        }
    }

}
