package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

/**
 * Represents table <b>CENOPE_ININ_REL_EST_INC</b> in the database. Also provides
 * some methods to read data and to write/update/delete the register in the
 * database.
 */
public class CenopeIninRelEstInc
{
	//SQL helper
	//Insert sentence format
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_ININ_REL_EST_INC(ID_INCIDENCIA,ID_ININ_ESTADO,FEC_HOR_ESTADO_TS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_USUARIO,DES_COMENTARIO,DES_ERROR_MONARCH,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	//Delete sentence format
	private static final String SQL_DELETE="DELETE FROM CENOPE_ININ_REL_EST_INC WHERE ID_INCIDENCIA=? AND ID_ININ_ESTADO=? AND FEC_HOR_ESTADO_TS=? AND OPTIMIST_LOCK=?";

	//Read sentence
	private static final String SQL_READ="SELECT * FROM CENOPE_ININ_REL_EST_INC WHERE ID_INCIDENCIA=? AND ID_ININ_ESTADO=? AND FEC_HOR_ESTADO_TS=?";

	//Table fields
	private long idIncidencia;
	private boolean idIncidenciaNull=true;
	private boolean idIncidenciaModified=false;
	private long idIninEstado;
	private boolean idIninEstadoNull=true;
	private boolean idIninEstadoModified=false;
	private Timestamp fecHorEstadoTs;
	private boolean fecHorEstadoTsNull=true;
	private boolean fecHorEstadoTsModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private String codUsuario;
	private boolean codUsuarioNull=true;
	private boolean codUsuarioModified=false;
	private String desComentario;
	private boolean desComentarioNull=true;
	private boolean desComentarioModified=false;
	private String desErrorMonarch;
	private boolean desErrorMonarchNull=true;
	private boolean desErrorMonarchModified=false;

	/**
	 * @return  Value of field idIncidencia
	 */
	public long getIdIncidencia()
	{
		return idIncidencia;
	}

	/**
	 * @param _idIncidencia  New value for field idIncidencia
	 */
	public void setIdIncidencia(long _idIncidencia)
	{
		idIncidencia=_idIncidencia;
		idIncidenciaModified=true;
		idIncidenciaNull=false;
	}

	/**
	 * Sets value to NULL for field idIncidencia
	 */
	public void setNullIdIncidencia()
	{
		idIncidencia=0;
		idIncidenciaModified=true;
		idIncidenciaNull=true;
	}

	/**
	 * @param _connection Connection
	 * @param _where Where sentence
	 * @return  Sum by criteria of field idIncidencia
	 */
	public static double sumIdIncidencia(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_INCIDENCIA");
	}

	/**
	 * @return  True if field idIncidencia is null.False in other case.
	 */
	public boolean isNullIdIncidencia()
	{
		return idIncidenciaNull;
	}

	/**
	 * @return  Value of field idIninEstado
	 */
	public long getIdIninEstado()
	{
		return idIninEstado;
	}

	/**
	 * @param _idIninEstado  New value for field idIninEstado
	 */
	public void setIdIninEstado(long _idIninEstado)
	{
		idIninEstado=_idIninEstado;
		idIninEstadoModified=true;
		idIninEstadoNull=false;
	}

	/**
	 * Sets value to NULL for field idIninEstado
	 */
	public void setNullIdIninEstado()
	{
		idIninEstado=0;
		idIninEstadoModified=true;
		idIninEstadoNull=true;
	}

	/**
	 * @param _connection Connection
	 * @param _where Where sentence
	 * @return  Sum by criteria of field idIninEstado
	 */
	public static double sumIdIninEstado(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_ININ_ESTADO");
	}

	/**
	 * @return  True if field idIninEstado is null.False in other case.
	 */
	public boolean isNullIdIninEstado()
	{
		return idIninEstadoNull;
	}

	/**
	 * @return  Value of field fecHorEstadoTs
	 */
	public Timestamp getFecHorEstadoTs()
	{
		return fecHorEstadoTs;
	}

	/**
	 * @param _fecHorEstadoTs  New value for field fecHorEstadoTs
	 */
	public void setFecHorEstadoTs(Timestamp _fecHorEstadoTs)
	{
		fecHorEstadoTs=_fecHorEstadoTs;
		fecHorEstadoTsModified=true;
		fecHorEstadoTsNull=fecHorEstadoTs==null;
	}

	/**
	 * Sets value to NULL for field fecHorEstadoTs
	 */
	public void setNullFecHorEstadoTs()
	{
		fecHorEstadoTs=null;
		fecHorEstadoTsModified=true;
		fecHorEstadoTsNull=true;
	}

	/**
	 * @return  True if field fecHorEstadoTs is null.False in other case.
	 */
	public boolean isNullFecHorEstadoTs()
	{
		return fecHorEstadoTsNull;
	}

	/**
	 * @return  Value of field codUsuarioAct
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct==null)
		{
			return "";
		}
		else
		if(codUsuarioAct.equals("null"))
		{
			return "";
		}
		else
		{
			return codUsuarioAct;
		}
	}

	/**
	 * @param _codUsuarioAct  New value for field codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=codUsuarioAct==null;
	}

	/**
	 * Sets value to NULL for field codUsuarioAct
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}

	/**
	 * @return  True if field codUsuarioAct is null.False in other case.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * @return  Value of field fecHorAct
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * @param _fecHorAct  New value for field fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified=true;
		fecHorActNull=fecHorAct==null;
	}

	/**
	 * @param _fecHorAct  New extended value for field fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=fecHorAct==null;
	}

	/**
	 * Sets value to NULL for field fecHorAct
	 */
	public void setNullFecHorAct()
	{
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}

	/**
	 * @return  True if field fecHorAct is null.False in other case.
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * @return  Value of field optimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * @param _optimistLock  New value for field optimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}

	/**
	 * Sets value to NULL for field optimistLock
	 */
	public void setNullOptimistLock()
	{
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}

	/**
	 * @param _connection Connection
	 * @param _where Where sentence
	 * @return  Sum by criteria of field optimistLock
	 */
	public static double sumOptimistLock(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/**
	 * @return  True if field optimistLock is null.False in other case.
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * @return  Value of field codUsuario
	 */
	public String getCodUsuario()
	{
		if(codUsuario==null)
		{
			return "";
		}
		else
		if(codUsuario.equals("null"))
		{
			return "";
		}
		else
		{
			return codUsuario;
		}
	}

	/**
	 * @param _codUsuario  New value for field codUsuario
	 */
	public void setCodUsuario(String _codUsuario)
	{
		codUsuario=_codUsuario;
		codUsuarioModified=true;
		codUsuarioNull=codUsuario==null;
	}

	/**
	 * Sets value to NULL for field codUsuario
	 */
	public void setNullCodUsuario()
	{
		codUsuario=null;
		codUsuarioModified=true;
		codUsuarioNull=true;
	}

	/**
	 * @return  True if field codUsuario is null.False in other case.
	 */
	public boolean isNullCodUsuario()
	{
		return codUsuarioNull;
	}

	/**
	 * @return  Value of field desComentario
	 */
	public String getDesComentario()
	{
		if(desComentario==null)
		{
			return "";
		}
		else
		if(desComentario.equals("null"))
		{
			return "";
		}
		else
		{
			return desComentario;
		}
	}

	/**
	 * @param _desComentario  New value for field desComentario
	 */
	public void setDesComentario(String _desComentario)
	{
		desComentario=_desComentario;
		desComentarioModified=true;
		desComentarioNull=desComentario==null;
	}

	/**
	 * Sets value to NULL for field desComentario
	 */
	public void setNullDesComentario()
	{
		desComentario=null;
		desComentarioModified=true;
		desComentarioNull=true;
	}

	/**
	 * @return  True if field desComentario is null.False in other case.
	 */
	public boolean isNullDesComentario()
	{
		return desComentarioNull;
	}

	/**
	 * @return  Value of field desErrorMonarch
	 */
	public String getDesErrorMonarch()
	{
		if(desErrorMonarch==null)
		{
			return "";
		}
		else
		if(desErrorMonarch.equals("null"))
		{
			return "";
		}
		else
		{
			return desErrorMonarch;
		}
	}

	/**
	 * @param _desErrorMonarch  New value for field desErrorMonarch
	 */
	public void setDesErrorMonarch(String _desErrorMonarch)
	{
		desErrorMonarch=_desErrorMonarch;
		desErrorMonarchModified=true;
		desErrorMonarchNull=desErrorMonarch==null;
	}

	/**
	 * Sets value to NULL for field desErrorMonarch
	 */
	public void setNullDesErrorMonarch()
	{
		desErrorMonarch=null;
		desErrorMonarchModified=true;
		desErrorMonarchNull=true;
	}

	/**
	 * @return  True if field desErrorMonarch is null.False in other case.
	 */
	public boolean isNullDesErrorMonarch()
	{
		return desErrorMonarchNull;
	}

	/**
	 * @return  This object copy
	 */
	public CenopeIninRelEstInc copy()
	{
		CenopeIninRelEstInc newObj=new CenopeIninRelEstInc();
		if(idIncidenciaNull)
		{
			newObj.setNullIdIncidencia();
		}
		else
		{
			newObj.setIdIncidencia(getIdIncidencia());
		}
		if(idIninEstadoNull)
		{
			newObj.setNullIdIninEstado();
		}
		else
		{
			newObj.setIdIninEstado(getIdIninEstado());
		}
		if(fecHorEstadoTsNull)
		{
			newObj.setNullFecHorEstadoTs();
		}
		else
		{
			newObj.setFecHorEstadoTs(getFecHorEstadoTs());
		}
		if(codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if(fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if(optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if(codUsuarioNull)
		{
			newObj.setNullCodUsuario();
		}
		else
		{
			newObj.setCodUsuario(getCodUsuario());
		}
		if(desComentarioNull)
		{
			newObj.setNullDesComentario();
		}
		else
		{
			newObj.setDesComentario(getDesComentario());
		}
		if(desErrorMonarchNull)
		{
			newObj.setNullDesErrorMonarch();
		}
		else
		{
			newObj.setDesErrorMonarch(getDesErrorMonarch());
		}
		return newObj;
	}

	/**
	 * Resets modification flags. This method is used by the insert, update
	 * and load methods to reset the modification flags.
	 */
	protected void resetModifiedFlags()
	{
		idIncidenciaModified=false;
		idIninEstadoModified=false;
		fecHorEstadoTsModified=false;
		codUsuarioActModified=false;
		fecHorActModified=false;
		optimistLockModified=false;
		codUsuarioModified=false;
		desComentarioModified=false;
		desErrorMonarchModified=false;
	}

	/**
	 * Sets modification flags. This method is used by the delete method
	 * to set the modification flags.
	 */
	protected void setModifiedFlags()
	{
		idIncidenciaModified=true;
		idIninEstadoModified=true;
		fecHorEstadoTsModified=true;
		codUsuarioActModified=true;
		fecHorActModified=true;
		optimistLockModified=true;
		codUsuarioModified=true;
		desComentarioModified=true;
		desErrorMonarchModified=true;
	}

	/**
	 * Inserts the object into the database.
	 *
	 * @param _connection Connection
	 * @return  True if the object was inserted or false in other case
	 */
	public boolean insert(Connection _connection)
	throws SQLException
	{
		StringBuffer strColumns=new StringBuffer(152);
		StringBuffer strValues=new StringBuffer(27);
		char cFirstTime=' ';
		if(idIncidenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(idIninEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ININ_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fecHorEstadoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ESTADO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(codUsuarioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(desComentarioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(desErrorMonarchModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_ERROR_MONARCH");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_REL_EST_INC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement _ps=null;
		int iIndex=1;
		try
		{
			_ps=_connection.prepareStatement(strSentence.toString());
			if(idIncidenciaModified)
			{
				if(idIncidenciaNull)
				{
					_ps.setNull(iIndex,java.sql.Types.NUMERIC); //NUMBER
				}
				else
				{
					_ps.setLong(iIndex,idIncidencia);
				}
				iIndex++;
			}
			if(idIninEstadoModified)
			{
				if(idIninEstadoNull)
				{
					_ps.setNull(iIndex,java.sql.Types.NUMERIC); //NUMBER
				}
				else
				{
					_ps.setLong(iIndex,idIninEstado);
				}
				iIndex++;
			}
			if(fecHorEstadoTsModified)
			{
				if(fecHorEstadoTsNull)
				{
					_ps.setNull(iIndex,java.sql.Types.TIMESTAMP); //Oracle.TIMESTAMP
				}
				else
				{
					_ps.setTimestamp(iIndex,fecHorEstadoTs);
				}
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
				{
					_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					_ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if(fecHorActModified)
			{
				if(fecHorActNull)
				{
					_ps.setNull(iIndex,java.sql.Types.DATE); //Oracle.DATE
				}
				else
				{
					_ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(codUsuarioModified)
			{
				if(codUsuarioNull)
				{
					_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					_ps.setString(iIndex,codUsuario);
				}
				iIndex++;
			}
			if(desComentarioModified)
			{
				if(desComentarioNull)
				{
					_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					_ps.setString(iIndex,desComentario);
				}
				iIndex++;
			}
			if(desErrorMonarchModified)
			{
				if(desErrorMonarchNull)
				{
					_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					_ps.setString(iIndex,desErrorMonarch);
				}
				iIndex++;
			}
			_ps.setLong(iIndex,1);
			setOptimistLock(1);
			_ps.executeUpdate();
		}
		finally
		{
			if(_ps!=null)
			{
				_ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts the object into the database. This method will insert all
	 * record fields in the same order as the table <b>CENOPE_ININ_REL_EST_INC</b>.
	 *
	 * @param _connection Connection
	 * @return  True if the object was inserted or false in other case
	 */
	public boolean insertAll(Connection _connection)
	throws SQLException
	{
		PreparedStatement _ps=null;
		int iIndex=1;
		try
		{
			_ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(idIncidenciaNull)
			{
				_ps.setNull(iIndex,java.sql.Types.NUMERIC); //NUMBER
			}
			else
			{
				_ps.setLong(iIndex,idIncidencia);
			}
			iIndex++;
			if(idIninEstadoNull)
			{
				_ps.setNull(iIndex,java.sql.Types.NUMERIC); //NUMBER
			}
			else
			{
				_ps.setLong(iIndex,idIninEstado);
			}
			iIndex++;
			if(fecHorEstadoTsNull)
			{
				_ps.setNull(iIndex,java.sql.Types.TIMESTAMP); //Oracle.TIMESTAMP
			}
			else
			{
				_ps.setTimestamp(iIndex,new Timestamp(fecHorEstadoTs.getTime()));
			}
			iIndex++;
			if(codUsuarioActNull)
			{
				_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
			}
			else
			{
				_ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
			if(fecHorActNull)
			{
				_ps.setNull(iIndex,java.sql.Types.DATE); //Oracle.DATE
			}
			else
			{
				_ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if(codUsuarioNull)
			{
				_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
			}
			else
			{
				_ps.setString(iIndex,codUsuario);
			}
			iIndex++;
			if(desComentarioNull)
			{
				_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
			}
			else
			{
				_ps.setString(iIndex,desComentario);
			}
			iIndex++;
			if(desErrorMonarchNull)
			{
				_ps.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
			}
			else
			{
				_ps.setString(iIndex,desErrorMonarch);
			}
			iIndex++;
			_ps.setLong(iIndex,1);
			setOptimistLock(1);
			_ps.executeUpdate();
		}
		finally
		{
			if(_ps!=null)
			{
				_ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the object into the database.
	 *
	 * @param _connection Connection
	 * @return  True if the object was updated or false in other case
	 */
	public boolean update(Connection _connection)
	throws SQLException,
	       GcgcCorruptedRegisterException
	{
		StringBuffer strSet=new StringBuffer(170);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if(idIncidenciaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INCIDENCIA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(idIninEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_ESTADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(fecHorEstadoTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ESTADO_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(codUsuarioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(desComentarioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(desErrorMonarchModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_ERROR_MONARCH");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(!hasColumnToUpdate)
		{
			//there is no columns to update
			return true;
		}
		StringBuffer strSentence=new StringBuffer(122+strSet.length());
		strSentence.append("UPDATE CENOPE_ININ_REL_EST_INC SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_INCIDENCIA=? AND ID_ININ_ESTADO=? AND FEC_HOR_ESTADO_TS=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate=null;
		int iIndex=1;
		try
		{
			psUpdate=_connection.prepareStatement(strSentence.toString());
			if(idIncidenciaModified)
			{
				if(idIncidenciaNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); //NUMBER
				}
				else
				{
					psUpdate.setLong(iIndex,idIncidencia);
				}
				iIndex++;
			}
			if(idIninEstadoModified)
			{
				if(idIninEstadoNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); //NUMBER
				}
				else
				{
					psUpdate.setLong(iIndex,idIninEstado);
				}
				iIndex++;
			}
			if(fecHorEstadoTsModified)
			{
				if(fecHorEstadoTsNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); //Oracle.TIMESTAMP
				}
				else
				{
					psUpdate.setTimestamp(iIndex,fecHorEstadoTs);
				}
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					psUpdate.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if(fecHorActModified)
			{
				if(fecHorActNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.DATE); //Oracle.DATE
				}
				else
				{
					psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(codUsuarioModified)
			{
				if(codUsuarioNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					psUpdate.setString(iIndex,codUsuario);
				}
				iIndex++;
			}
			if(desComentarioModified)
			{
				if(desComentarioNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					psUpdate.setString(iIndex,desComentario);
				}
				iIndex++;
			}
			if(desErrorMonarchModified)
			{
				if(desErrorMonarchNull)
				{
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); //VARCHAR2
				}
				else
				{
					psUpdate.setString(iIndex,desErrorMonarch);
				}
				iIndex++;
			}
			if(optimistLock<99)
			{
				lNextOptimistLock=optimistLock+1;
			}
			else
			{
				lNextOptimistLock=1;
			}
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			psUpdate.setLong(iIndex,idIncidencia);
			iIndex++;
			psUpdate.setLong(iIndex,idIninEstado);
			iIndex++;
			psUpdate.setTimestamp(iIndex,fecHorEstadoTs);
			iIndex++;
			psUpdate.setLong(iIndex,optimistLock);
			if(psUpdate.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_EST_INC");
			}
		}
		finally
		{
			if(psUpdate!=null)
			{
				psUpdate.close();
			}
		}
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

	/**
	 * Deletes the object from the database.
	 *
	 * @param _connection Connection
	 * @return  True if the object was deleted or false in other case
	 */
	public boolean delete(Connection _connection)
	throws SQLException,
	       GcgcCorruptedRegisterException
	{
		PreparedStatement _ps=null;
		int iIndex=1;
		try
		{
			_ps=_connection.prepareStatement(SQL_DELETE);
			_ps.setLong(iIndex,idIncidencia);
			iIndex++;
			_ps.setLong(iIndex,idIninEstado);
			iIndex++;
			_ps.setTimestamp(iIndex,fecHorEstadoTs);
			iIndex++;
			_ps.setLong(iIndex,optimistLock);
			if(_ps.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_EST_INC");
			}
		}
		finally
		{
			if(_ps!=null)
			{
				_ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * @param _connection Connection
	 * @param _idIncidencia  Key for search field idIncidencia
	 * @param _idIninEstado  Key for search field idIninEstado
	 * @param _fecHorEstadoTs  Key for search field fecHorEstadoTs
	 * @return  the object searched by key
	 */
	public static CenopeIninRelEstInc read(Connection _connection,long _idIncidencia,long _idIninEstado,Timestamp _fecHorEstadoTs)
	throws SQLException
	{
		CenopeIninRelEstInc refCenopeIninRelEstInc=new CenopeIninRelEstInc();
		PreparedStatement _ps=null;
		int iIndex=1;
		ResultSet _rs=null;
		_ps=_connection.prepareStatement(SQL_READ);
		_ps.setLong(iIndex,_idIncidencia);
		iIndex++;
		_ps.setLong(iIndex,_idIninEstado);
		iIndex++;
		_ps.setTimestamp(iIndex,_fecHorEstadoTs);
		iIndex++;
		_rs=_ps.executeQuery();
		if(_rs.next())
		{
			refCenopeIninRelEstInc.loadResultSet(_rs);
		}
		else
		{
			refCenopeIninRelEstInc=null;
		}
		_ps.close();
		return refCenopeIninRelEstInc;
	}

	/**
	 * @param _rs ResultSet cursor
	 */
	public void loadResultSet(ResultSet _rs)
	throws SQLException
	{
		idIncidencia=_rs.getLong("ID_INCIDENCIA");
		idIncidenciaNull=_rs.wasNull();
		idIninEstado=_rs.getLong("ID_ININ_ESTADO");
		idIninEstadoNull=_rs.wasNull();
		if(_rs.getTimestamp("FEC_HOR_ESTADO_TS")!=null)
		{
			fecHorEstadoTs=_rs.getTimestamp("FEC_HOR_ESTADO_TS");
		} 
		else 
		{
			fecHorEstadoTs=null;
		}
		fecHorEstadoTsNull=_rs.wasNull();
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull=_rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT")!=null)
		{
			fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} 
		else 
		{
			fecHorAct=null;
		}
		fecHorActNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		codUsuario=_rs.getString("COD_USUARIO");
		codUsuarioNull=_rs.wasNull();
		desComentario=_rs.getString("DES_COMENTARIO");
		desComentarioNull=_rs.wasNull();
		desErrorMonarch=_rs.getString("DES_ERROR_MONARCH");
		desErrorMonarchNull=_rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * @param _connection Connection
	 * @param _where Criteria selection
	 * @param _sort Sort sentence
	 * @return  Vector object
	 */
	public static Vector search(Connection _connection,String _where,String _sort)
	throws SQLException
	{
		String query="SELECT * FROM CENOPE_ININ_REL_EST_INC ";
		if((_where!=null) && _where.trim().length()>0)
		{
			query+= "WHERE " + _where + " ";
		}
		if((_sort!=null) && _sort.trim().length()>0)
		{
			query+= " ORDER BY " + _sort + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector<CenopeIninRelEstInc> myCenopeIninRelEstInces=new Vector<CenopeIninRelEstInc>();
		while(ls_rs.next())
		{
			CenopeIninRelEstInc myCenopeIninRelEstInc=new CenopeIninRelEstInc();
			myCenopeIninRelEstInc.loadResultSet(ls_rs);
			myCenopeIninRelEstInces.addElement(myCenopeIninRelEstInc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIninRelEstInces;
	}

	/**
	 * @param _connection Connection
	 * @param _where Criteria selection
	 * @param _sort Sort sentence
	 * @return  Iterator object
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
	throws SQLException
	{
		String query="SELECT * FROM CENOPE_ININ_REL_EST_INC ";
		if((_where!=null) && _where.trim().length()>0)
		{
			query+= "WHERE " + _where + " ";
		}
		if((_sort!=null) && _sort.trim().length()>0)
		{
			query+= " ORDER BY " + _sort + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopeIninRelEstInces=new SQLIterator(ls_rs);
		return itCenopeIninRelEstInces;
	}

	/**
	 * @param _connection Connection
	 * @param _where Where statement
	 * @return  Record count
	 */
	public static long countByCriteria(Connection _connection,String _where)
	throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_REL_EST_INC ";
		if((_where!=null) && _where.trim().length()>0)
		{
			query+= "WHERE " + _where + " ";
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
	 * @param _connection Connection
	 * @param _where Where statement
	 * @param _columnName Column name to sum
	 * @return  Sum for column named by criteria
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName)
	throws SQLException
	{
		String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_REL_EST_INC ";
		if((_where!=null) && _where.trim().length()>0)
		{
			query+= "WHERE " + _where + " ";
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
	 * @param _connection Connection
	 * @param _where Where statement
	 * @param _columnName Column name to apply the function to
	 * @param _function SQL function name
	 * @return  Result of the function for column named by criteria, or null
	 *          if there is no row
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)
	throws SQLException
	{
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_REL_EST_INC ";
		if((_where!=null) && _where.trim().length()>0)
		{
			query+= "WHERE " + _where + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next())
		{
			obj_result=ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
			{
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			} 
			else 
			if(obj_result instanceof Timestamp)
			{
				obj_result=new Date(((Timestamp)obj_result).getTime());
			} 
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * @param _connection Connection
	 * @param _where Where statement
	 * @param _columnName Column name to get maximum
	 * @return  Max value for column named by criteria
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * @param _connection Connection
	 * @param _where Where statement
	 * @param _columnName Column name to get minimum
	 * @return  Min value for column named by criteria
	 */
	public static Object minByCriteria(Connection _connection,String _where,String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Generates a new primary key for this object. Does nothing by default;
	 * override it to assign the key fields of this object.
	 *
	 * @param _connection Connection
	 */
	public void newId(Connection _connection)
	throws SQLException
	{
	}

	/**
	 * Generates a new primary key for this object using a pooled connection.
	 * Override newId(Connection) instead of this method to use your own
	 * primary key generator.
	 *
	 * @throws SQLException  Any SQL error
	 */
	public void newId()
	throws SQLException
	{
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn!=null)
			{
				refPool.freeConnection(conn);
			}
		}
	}


	/**
	 * An iterator of CenopeIninRelEstInc objects
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		//iterator's resultset
		ResultSet rs;

		//next element
		boolean ne;

		/**
		 * Constructor with result set
		 */
		public SQLIterator(ResultSet _rs)
		throws SQLException
		{
			rs=_rs;
			ne=rs.next();
		}

		/**
		 * Tells if the iteration has more elements
		 * @return  True if the iterator has more elements.False in other case.
		 */
		public boolean hasNext()
		throws SQLException
		{
			return ne;
		}

		/**
		 * Returns the next element in the iteration. Calling this method
		 * repeatedly until the hasNext() method return false will return
		 * each element in the underlying collection exactly once.
		 *
		 * @return  the next element in the iteration
		 */
		public Object next()
		throws SQLException
		{
			if(hasNext())
			{
				CenopeIninRelEstInc myCenopeIninRelEstInc=new CenopeIninRelEstInc();
				myCenopeIninRelEstInc.loadResultSet(rs);
				ne=rs.next();
				return myCenopeIninRelEstInc;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes this iterator. Invoking this method will free all resources
		 * locked by this iterator.
		 */
		public void close()
		throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
