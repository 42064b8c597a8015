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

public class CenopePetrAislaGen
{
    /** Column ID_AISLA_GEN. */
    private long idAislaGen;
    private boolean idAislaGenNull = true;
    private boolean idAislaGenModified = false;

    /** Column FEC_HOR_ACT. */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    // CONSTANT QUERIES
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_AISLA_GEN(ID_AISLA_GEN,FEC_HOR_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,COD_USUARIO_ACT,ELEMENTO,POSICION_CONEXION,POSICION_DESCONEXION,TRABAJO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_AISLA_GEN WHERE ID_AISLA_GEN=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_AISLA_GEN WHERE ID_AISLA_GEN=?";

    /** Column FEC_HOR_CREACION. */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    /** Column PROGRAMA_ACT. */
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    /** Column COD_USUARIO_ACT. */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /** Column OPTIMIST_LOCK. */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /** Column ELEMENTO. */
    private long elemento;
    private boolean elementoNull = true;
    private boolean elementoModified = false;

    /** Column POSICION_CONEXION. */
    private String posicionConexion;
    private boolean posicionConexionNull = true;
    private boolean posicionConexionModified = false;

    /** Column POSICION_DESCONEXION. */
    private String posicionDesconexion;
    private boolean posicionDesconexionNull = true;
    private boolean posicionDesconexionModified = false;

    /** Column TRABAJO. */
    private String trabajo;
    private boolean trabajoNull = true;
    private boolean trabajoModified = false;


    /**
     * Return the value associated with the column: ID_AISLA_GEN.
     */
    public long getIdAislaGen()
    {
        return idAislaGen;
    }

    /**
     * Sets a new value for the column ID_AISLA_GEN.
     */
    public void setIdAislaGen(long _idAislaGen)
    {
        this.idAislaGen = _idAislaGen;
        this.idAislaGenModified = true;
        this.idAislaGenNull = false;
    }

    /**
     * Sets the column ID_AISLA_GEN to null.
     */
    public void setNullIdAislaGen()
    {
        this.idAislaGen = 0;
        this.idAislaGenModified = true;
        this.idAislaGenNull = true;
    }

    /**
     * Sum Function (SUM) for the column ID_AISLA_GEN.
	 * @param _connection
	 * @param _where
     * @return double
	 */
	public static double sumIdAislaGen(Connection _connection, String _where) throws SQLException
    {
		return sumByCriteria(_connection, _where, "ID_AISLA_GEN");
	}

    /**
     * Return true is the column ID_AISLA_GEN is null.
     */
    public boolean isNullIdAislaGen()
    {
        return this.idAislaGenNull;
    }

    /**
     * Return the value associated with the column: FEC_HOR_ACT.
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Sets a new value for the column FEC_HOR_ACT.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Sets a new value for the column FEC_HOR_ACT.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Sets the column FEC_HOR_ACT to null.
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * Return true is the column FEC_HOR_ACT is null.
     */
    public boolean isNullFecHorAct()
    {
        return this.fecHorActNull;
    }

    /**
     * Return the value associated with the column: FEC_HOR_CREACION.
     */
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    /**
     * Sets a new value for the column FEC_HOR_CREACION.
     */
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
        this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }

    /**
     * Sets a new value for the column FEC_HOR_CREACION.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }

    /**
     * Sets the column FEC_HOR_CREACION to null.
     */
    public void setNullFecHorCreacion()
    {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }

    /**
     * Return true is the column FEC_HOR_CREACION is null.
     */
    public boolean isNullFecHorCreacion()
    {
        return this.fecHorCreacionNull;
    }

    /**
     * Return the value associated with the column: PROGRAMA_ACT.
     */
    public String getProgramaAct()
    {
      if(this.programaAct==null) return "";
      if(this.programaAct.equals("null")) return "";
        return programaAct;
    }

    /**
     * Sets a new value for the column PROGRAMA_ACT.
     */
    public void setProgramaAct(String _programaAct)
    {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (this.programaAct == null);
    }

    /**
     * Sets the column PROGRAMA_ACT to null.
     */
    public void setNullProgramaAct()
    {
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    }

    /**
     * Return true is the column PROGRAMA_ACT is null.
     */
    public boolean isNullProgramaAct()
    {
        return this.programaActNull;
    }

    /**
     * Return the value associated with the column: COD_USUARIO_ACT.
     */
    public String getCodUsuarioAct()
    {
      if(this.codUsuarioAct==null) return "";
      if(this.codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }

    /**
     * Sets a new value for the column COD_USUARIO_ACT.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

    /**
     * Sets the column COD_USUARIO_ACT to null.
     */
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    /**
     * Return true is the column COD_USUARIO_ACT is null.
     */
    public boolean isNullCodUsuarioAct()
    {
        return this.codUsuarioActNull;
    }

    /**
     * Return the value associated with the column: OPTIMIST_LOCK.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Sets a new value for the column OPTIMIST_LOCK.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Sets the column OPTIMIST_LOCK to null.
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sum Function (SUM) for the column OPTIMIST_LOCK.
	 * @param _connection
	 * @param _where
     * @return double
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

    /**
     * Return true is the column OPTIMIST_LOCK is null.
     */
    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }

    /**
     * Return the value associated with the column: ELEMENTO.
     */
    public long getElemento()
    {
        return elemento;
    }

    /**
     * Sets a new value for the column ELEMENTO.
     */
    public void setElemento(long _elemento)
    {
        this.elemento = _elemento;
        this.elementoModified = true;
        this.elementoNull = false;
    }

    /**
     * Sets the column ELEMENTO to null.
     */
    public void setNullElemento()
    {
        this.elemento = 0;
        this.elementoModified = true;
        this.elementoNull = true;
    }

    /**
     * Sum Function (SUM) for the column ELEMENTO.
	 * @param _connection
	 * @param _where
     * @return double
	 */
	public static double sumElemento(Connection _connection, String _where) throws SQLException
    {
		return sumByCriteria(_connection, _where, "ELEMENTO");
	}

    /**
     * Return true is the column ELEMENTO is null.
     */
    public boolean isNullElemento()
    {
        return this.elementoNull;
    }

    /**
     * Return the value associated with the column: POSICION_CONEXION.
     */
    public String getPosicionConexion()
    {
      if(this.posicionConexion==null) return "";
      if(this.posicionConexion.equals("null")) return "";
        return posicionConexion;
    }

    /**
     * Sets a new value for the column POSICION_CONEXION.
     */
    public void setPosicionConexion(String _posicionConexion)
    {
        this.posicionConexion = _posicionConexion;
        this.posicionConexionModified = true;
        this.posicionConexionNull = (this.posicionConexion == null);
    }

    /**
     * Sets the column POSICION_CONEXION to null.
     */
    public void setNullPosicionConexion()
    {
        this.posicionConexion = null;
        this.posicionConexionModified = true;
        this.posicionConexionNull = true;
    }

    /**
     * Return true is the column POSICION_CONEXION is null.
     */
    public boolean isNullPosicionConexion()
    {
        return this.posicionConexionNull;
    }

    /**
     * Return the value associated with the column: POSICION_DESCONEXION.
     */
    public String getPosicionDesconexion()
    {
      if(this.posicionDesconexion==null) return "";
      if(this.posicionDesconexion.equals("null")) return "";
        return posicionDesconexion;
    }

    /**
     * Sets a new value for the column POSICION_DESCONEXION.
     */
    public void setPosicionDesconexion(String _posicionDesconexion)
    {
        this.posicionDesconexion = _posicionDesconexion;
        this.posicionDesconexionModified = true;
        this.posicionDesconexionNull = (this.posicionDesconexion == null);
    }

    /**
     * Sets the column POSICION_DESCONEXION to null.
     */
    public void setNullPosicionDesconexion()
    {
        this.posicionDesconexion = null;
        this.posicionDesconexionModified = true;
        this.posicionDesconexionNull = true;
    }

    /**
     * Return true is the column POSICION_DESCONEXION is null.
     */
    public boolean isNullPosicionDesconexion()
    {
        return this.posicionDesconexionNull;
    }

    /**
     * Return the value associated with the column: TRABAJO.
     */
    public String getTrabajo()
    {
      if(this.trabajo==null) return "";
      if(this.trabajo.equals("null")) return "";
        return trabajo;
    }

    /**
     * Sets a new value for the column TRABAJO.
     */
    public void setTrabajo(String _trabajo)
    {
        this.trabajo = _trabajo;
        this.trabajoModified = true;
        this.trabajoNull = (this.trabajo == null);
    }

    /**
     * Sets the column TRABAJO to null.
     */
    public void setNullTrabajo()
    {
        this.trabajo = null;
        this.trabajoModified = true;
        this.trabajoNull = true;
    }

    /**
     * Return true is the column TRABAJO is null.
     */
    public boolean isNullTrabajo()
    {
        return this.trabajoNull;
    }


    /** Auxiliary methods for entity management. */


	/**
	 *	Returns a new object holding a copy of the values of this one.
	 */
	public CenopePetrAislaGen copy()
    {
		CenopePetrAislaGen newObj = new CenopePetrAislaGen();
		if ( this.idAislaGenNull )
        {
			newObj.setNullIdAislaGen();
		}
        else
        {
			newObj.setIdAislaGen(this.getIdAislaGen());
		}

		if ( this.fecHorActNull )
        {
			newObj.setNullFecHorAct();
		}
        else
        {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}

		if ( this.fecHorCreacionNull )
        {
			newObj.setNullFecHorCreacion();
		}
        else
        {
			newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
		}

		if ( this.programaActNull )
        {
			newObj.setNullProgramaAct();
		}
        else
        {
			newObj.setProgramaAct(this.getProgramaAct());
		}

		if ( this.codUsuarioActNull )
        {
			newObj.setNullCodUsuarioAct();
		}
        else
        {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if ( this.optimistLockNull )
        {
			newObj.setNullOptimistLock();
		}
        else
        {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		if ( this.elementoNull )
        {
			newObj.setNullElemento();
		}
        else
        {
			newObj.setElemento(this.getElemento());
		}

		if ( this.posicionConexionNull )
        {
			newObj.setNullPosicionConexion();
		}
        else
        {
			newObj.setPosicionConexion(this.getPosicionConexion());
		}

		if ( this.posicionDesconexionNull )
        {
			newObj.setNullPosicionDesconexion();
		}
        else
        {
			newObj.setPosicionDesconexion(this.getPosicionDesconexion());
		}

		if ( this.trabajoNull )
        {
			newObj.setNullTrabajo();
		}
        else
        {
			newObj.setTrabajo(this.getTrabajo());
		}

		return newObj;
	}

	/**
	 *	Reset any "modified" indication on the object's fields.
     * Normally called after a load operation and some persistence operations.
	 */
	protected void resetModifiedFlags()
    {
		this.idAislaGenModified = false;
		this.fecHorActModified = false;
		this.fecHorCreacionModified = false;
		this.programaActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.elementoModified = false;
		this.posicionConexionModified = false;
		this.posicionDesconexionModified = false;
		this.trabajoModified = false;
	}

	/**
	 *	Set any "modified" indication on all the object's fields.
	 */
	protected void setModifiedFlags()
    {
		this.idAislaGenModified = true;
		this.fecHorActModified = true;
		this.fecHorCreacionModified = true;
		this.programaActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.elementoModified = true;
		this.posicionConexionModified = true;
		this.posicionDesconexionModified = true;
		this.trabajoModified = true;
	}



    /**
     * Insert this entity in the data source.
     * @param _connection JDBC connection.
	 * @return boolean true if the insert is successful.
	 * @throws java.sql.SQLException
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException
    {
		StringBuffer strColumns = new StringBuffer(161);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';

		if (this.idAislaGenModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_AISLA_GEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorCreacionModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.programaActModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codUsuarioActModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.elementoModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ELEMENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.posicionConexionModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POSICION_CONEXION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.posicionDesconexionModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POSICION_DESCONEXION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.trabajoModified)
        {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TRABAJO");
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

		StringBuffer strSentence = new StringBuffer(30 + 15 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENOPE_PETR_AISLA_GEN");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

			if ( this.idAislaGenModified )
			{
				if (this.idAislaGenNull )
                {
					ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
					ps.setLong(iIndex, this.idAislaGen);
				}
                iIndex++;
			}

			if ( this.fecHorActModified )
			{
				if (this.fecHorActNull )
                {
					ps.setNull(iIndex, Types.DATE);
                }
                else
                {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
                iIndex++;
			}

			if ( this.fecHorCreacionModified )
			{
				if (this.fecHorCreacionNull )
                {
					ps.setNull(iIndex, Types.DATE);
                }
                else
                {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				}
                iIndex++;
			}

			if ( this.programaActModified )
			{
				if (this.programaActNull )
                {
					ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
					ps.setString(iIndex, this.programaAct);
				}
                iIndex++;
			}

			if ( this.codUsuarioActModified )
			{
				if (this.codUsuarioActNull )
                {
					ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
					ps.setString(iIndex, this.codUsuarioAct);
				}
                iIndex++;
			}

			if ( this.elementoModified )
			{
				if (this.elementoNull )
                {
					ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
					ps.setLong(iIndex, this.elemento);
				}
                iIndex++;
			}

			if ( this.posicionConexionModified )
			{
				if (this.posicionConexionNull )
                {
					ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
					ps.setString(iIndex, this.posicionConexion);
				}
                iIndex++;
			}

			if ( this.posicionDesconexionModified )
			{
				if (this.posicionDesconexionNull )
                {
					ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
					ps.setString(iIndex, this.posicionDesconexion);
				}
                iIndex++;
			}

			if ( this.trabajoModified )
			{
				if (this.trabajoNull )
                {
					ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
					ps.setString(iIndex, this.trabajo);
				}
                iIndex++;
			}

        ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
        }
        finally
        {
			if ( ps != null )
            {
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

    /**
     * Insert ALL the fields of this entity in the data source.
     * @param _connection JDBC connection.
	 * @return boolean true if the insert is successful.
	 * @throws java.sql.SQLException
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException
    {
        PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (this.idAislaGenNull )
            {
				ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
				ps.setLong(iIndex, this.idAislaGen);
			}
            iIndex++;

			if (this.fecHorActNull )
            {
				ps.setNull(iIndex, Types.DATE);
            }
            else
            {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
            iIndex++;

			if (this.fecHorCreacionNull )
            {
				ps.setNull(iIndex, Types.DATE);
            }
            else
            {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			}
            iIndex++;

			if (this.programaActNull )
            {
				ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
				ps.setString(iIndex, this.programaAct);
			}
            iIndex++;

			if (this.codUsuarioActNull )
            {
				ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
				ps.setString(iIndex, this.codUsuarioAct);
			}
            iIndex++;

			if (this.elementoNull )
            {
				ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
				ps.setLong(iIndex, this.elemento);
			}
            iIndex++;

			if (this.posicionConexionNull )
            {
				ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
				ps.setString(iIndex, this.posicionConexion);
			}
            iIndex++;

			if (this.posicionDesconexionNull )
            {
				ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
				ps.setString(iIndex, this.posicionDesconexion);
			}
            iIndex++;

			if (this.trabajoNull )
            {
				ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
				ps.setString(iIndex, this.trabajo);
			}
            iIndex++;

            ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
            {
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

    /**
     * Update this entity in the data source.
     * @param _connection JDBC connection.
	 * @return boolean true if the update is successful.
	 * @throws java.sql.SQLException
	 * @throws isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(181);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		long lNextOptimistLock = 1;

		if (this.idAislaGenModified)
        {
			strSet.append(cFirstTime);
			strSet.append("ID_AISLA_GEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorActModified)
        {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorCreacionModified)
        {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.programaActModified)
        {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codUsuarioActModified)
        {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.elementoModified)
        {
			strSet.append(cFirstTime);
			strSet.append("ELEMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.posicionConexionModified)
        {
			strSet.append(cFirstTime);
			strSet.append("POSICION_CONEXION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.posicionDesconexionModified)
        {
			strSet.append(cFirstTime);
			strSet.append("POSICION_DESCONEXION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.trabajoModified)
        {
			strSet.append(cFirstTime);
			strSet.append("TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
        {
			StringBuffer strSentence = new StringBuffer(74 + strSet.length());

			strSentence.append("UPDATE ");
			strSentence.append("CENOPE_PETR_AISLA_GEN");
			strSentence.append(" SET ");

			strSentence.append(strSet);
			strSentence.append(" WHERE ");
        strSentence.append("ID_AISLA_GEN=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

				if ( this.idAislaGenModified )
				{
					if (this.idAislaGenNull )
                    {
						psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
						psUpdate.setLong(iIndex,this.idAislaGen);
					}
                    iIndex++;
				}

				if ( this.fecHorActModified )
				{
					if (this.fecHorActNull )
                    {
						psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
                    iIndex++;
				}

				if ( this.fecHorCreacionModified )
				{
					if (this.fecHorCreacionNull )
                    {
						psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
					}
                    iIndex++;
				}

				if ( this.programaActModified )
				{
					if (this.programaActNull )
                    {
						psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
						psUpdate.setString(iIndex,this.programaAct);
					}
                    iIndex++;
				}

				if ( this.codUsuarioActModified )
				{
					if (this.codUsuarioActNull )
                    {
						psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
						psUpdate.setString(iIndex,this.codUsuarioAct);
					}
                    iIndex++;
				}

				if ( this.elementoModified )
				{
					if (this.elementoNull )
                    {
						psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
						psUpdate.setLong(iIndex,this.elemento);
					}
                    iIndex++;
				}

				if ( this.posicionConexionModified )
				{
					if (this.posicionConexionNull )
                    {
						psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
						psUpdate.setString(iIndex,this.posicionConexion);
					}
                    iIndex++;
				}

				if ( this.posicionDesconexionModified )
				{
					if (this.posicionDesconexionNull )
                    {
						psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
						psUpdate.setString(iIndex,this.posicionDesconexion);
					}
                    iIndex++;
				}

				if ( this.trabajoModified )
				{
					if (this.trabajoNull )
                    {
						psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
						psUpdate.setString(iIndex,this.trabajo);
					}
                    iIndex++;
				}

				if (optimistLock < 99)
                {
					lNextOptimistLock = optimistLock + 1;
                }
                else
                {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;

				psUpdate.setLong(iIndex, this.idAislaGen);
				iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0)
                {
					throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_PETR_AISLA_GEN");
				}
			}
            finally
            {
				if (psUpdate != null)
                {
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

    /**
     * Delete this entity from the data source.
     * @param _connection JDBC connection.
	 * @return boolean true if the delete is successful.
	 * @throws java.sql.SQLException
	 * @throws isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idAislaGen);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0)
            {
				throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_PETR_AISLA_GEN");
			}
        }
        finally
        {
			if (ps != null)
            {
				ps.close();
			}
		}
		setModifiedFlags();

		return true;
	}


    /**
     * Retrieves an entity from the data source.
     * @param _connection JDBC connection.
	 * @return the entity read, or null if no row matches the id.
	 * @throws java.sql.SQLException
     */
	public static CenopePetrAislaGen read(Connection _connection, long _idAislaGen) throws SQLException
    {
		CenopePetrAislaGen refCenopePetrAislaGen = new CenopePetrAislaGen();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idAislaGen);
        iIndex++;

		rs = ps.executeQuery();

		if (rs.next())
        {
			refCenopePetrAislaGen.loadResultSet(rs);
		}
        else
        {
			refCenopePetrAislaGen = null;
		}
		ps.close();

		return refCenopePetrAislaGen;
	}

    /**
     * Load the entity from the ResultSet object passed as parameter. Just
     * after the use of this method, the entity has no field marked as modified.
     * @param _rs ResultSet object with query result.
	 * @throws java.sql.SQLException
     */
	public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idAislaGen = _rs.getLong("ID_AISLA_GEN");
	      this.idAislaGenNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
          this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
          this.fecHorAct = null;
        }
	      this.fecHorActNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null)
        {
          this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
          this.fecHorCreacion = null;
        }
	      this.fecHorCreacionNull = _rs.wasNull();

        this.programaAct = _rs.getString("PROGRAMA_ACT");
	      this.programaActNull = _rs.wasNull();

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	      this.codUsuarioActNull = _rs.wasNull();

        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
	      this.optimistLockNull = _rs.wasNull();

        this.elemento = _rs.getLong("ELEMENTO");
	      this.elementoNull = _rs.wasNull();

        this.posicionConexion = _rs.getString("POSICION_CONEXION");
	      this.posicionConexionNull = _rs.wasNull();

        this.posicionDesconexion = _rs.getString("POSICION_DESCONEXION");
	      this.posicionDesconexionNull = _rs.wasNull();

        this.trabajo = _rs.getString("TRABAJO");
	      this.trabajoNull = _rs.wasNull();

        resetModifiedFlags();
	}


    /**
     * Returns entities that matches the filter criterion received.
     * @param _connection JDBC connection.
	 * @return Vector with the entities found.
	 * @throws java.sql.SQLException
     */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
		String query = "SELECT * FROM CENOPE_PETR_AISLA_GEN ";

		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0)
        {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePetrAislaGenes = new Vector();
		while(ls_rs.next())
        {
			CenopePetrAislaGen myCenopePetrAislaGen = new CenopePetrAislaGen();
			myCenopePetrAislaGen.loadResultSet(ls_rs);
			myCenopePetrAislaGenes.addElement(myCenopePetrAislaGen);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePetrAislaGenes;
	}


    /**
     * Returns entities that matches the filter criterion received.
     * @param _connection JDBC connection.
	 * @return iterator over the entities found.
	 * @throws java.sql.SQLException
     */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
		String query = "SELECT * FROM CENOPE_PETR_AISLA_GEN ";

		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0)
        {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePetrAislaGenes = new SQLIterator(ls_rs);

		return itCenopePetrAislaGenes;
	}


	/**
     * Counting Function (COUNT(*)).
     * @param _connection JDBC connection.
	 * @return long with count value.
	 * @throws java.sql.SQLException
     */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_AISLA_GEN ";

		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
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
     * Sum Function (SUM()).
     * @param _connection JDBC connection.
	 * @return double with SUM value.
	 * @throws java.sql.SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_AISLA_GEN ";

		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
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
     * Function (any Database supported function of a single column).
     * @param _connection JDBC connection.
	 * @return Object with function result value.	Generally a primitive type object (Double, Float).
	 * @throws java.sql.SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_AISLA_GEN ";

		if (_where != null && _where.trim().length() > 0)
        {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next())
        {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
            {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
            else if (obj_result instanceof java.sql.Timestamp)
            {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}


	/**
     * Max Function (MAX() database supported operation of a single column).
     * @param _connection JDBC connection.
	 * @return Object with function result value.	Generally a primitive type object (Double, Float).
	 * @throws java.sql.SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
     * Min Function (MIN() database supported operation of a single column).
     * @param _connection JDBC connection.
	 * @return Object with function result value.	Generally a primitive type object (Double, Float).
	 * @throws java.sql.SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}



	/**
     * Gets a new ID from the sequence defined in the database mapping schema,
     * and assigns it to set the unique identifier of the entity.
	 * @param _connection JDBC connection.
	 * @throws java.sql.SQLException
     */
    public void newId(Connection _connection) throws SQLException
    {

          ResultSet rs = null;
          Statement st = null;
          try
          {
            st = _connection.createStatement();
          rs = st.executeQuery("SELECT CENOPE_SEQ_PETR_AISLA_GEN.NEXTVAL FROM DUAL");
            if (rs.next())
            {
              this.setIdAislaGen(rs.getLong(1));
            }
            rs.close();
          }
          finally
          {
            if (st != null)
            {
              st.close();
            }
          }


	}

	/**
     * Gets a new ID from the sequence defined in the database mapping schema,
     * and assigns it to set the unique identifier of the entity.
	 * The connection is taken from the pool and returned to it afterwards.
	 * @throws java.sql.SQLException
     */
    public void newId() throws SQLException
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

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext())
            {
                CenopePetrAislaGen myCenopePetrAislaGen = new CenopePetrAislaGen();
                myCenopePetrAislaGen.loadResultSet(rs);
                ne = rs.next();
                return myCenopePetrAislaGen;
            } else {
                throw new NoSuchElementException();
            }
        }
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
