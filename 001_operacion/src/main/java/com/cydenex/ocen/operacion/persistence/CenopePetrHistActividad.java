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

public class CenopePetrHistActividad
{
	private long idHistAct;
	private boolean idHistActNull=true;
	private boolean idHistActModified=false;


	private long idPermiso;
	private boolean idPermisoNull=true;
	private boolean idPermisoModified=false;


	private Date fechaInicio;
	private boolean fechaInicioNull=true;
	private boolean fechaInicioModified=false;


	private Date fechaFin;
	private boolean fechaFinNull=true;
	private boolean fechaFinModified=false;


	private String codUsuActivacion;
	private boolean codUsuActivacionNull=true;
	private boolean codUsuActivacionModified=false;


	private String codUsuDesactivacion;
	private boolean codUsuDesactivacionNull=true;
	private boolean codUsuDesactivacionModified=false;


	private String codUsuAct;
	private boolean codUsuActNull=true;
	private boolean codUsuActModified=false;


	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;


	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;


	public long getIdHistAct()
	{
		return idHistAct;
	}
		
	public void setIdHistAct(long _idHistAct)
	{
		
		idHistAct = _idHistAct;
		idHistActModified=true;
		idHistActNull = false;
		
	}
			
	
	public void setNullIdHistAct()
	{
		idHistAct =0L;
		idHistActModified=true;
		idHistActNull=true;		
	}
	
	/**
	* Performs the sum operation over idHistAct property.
	* @param _connection SQL Connection where performs the select statement. Do not close
	* the connection after this method.
	* @param _where the where statement. If you want to do 
	* <blockquote><pre>SELECT SUM(ID_HIST_ACT) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=5 </pre></blockquote> put
	* 'ID_HIST_ACT=5' on this argument. 
	* If argument is null or empty, then process  all registers on CENOPE_PETR_HIST_ACTIVIDAD table.
	*/
	public static double sumIdHistAct(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_HIST_ACT");
	} //end of sumIdHistAct

	
	public boolean isNullIdHistAct()
	{
		return idHistActNull;	
	}


	public long getIdPermiso()
	{
		return idPermiso;
	}
		
	public void setIdPermiso(long _idPermiso)
	{
		
		idPermiso = _idPermiso;
		idPermisoModified=true;
		idPermisoNull = false;
		
	}
			
	
	public void setNullIdPermiso()
	{
		idPermiso =0L;
		idPermisoModified=true;
		idPermisoNull=true;		
	}
	
	/**
	* Performs the sum operation over idPermiso property.
	* @param _connection SQL Connection where performs the select statement. Do not close
	* the connection after this method.
	* @param _where the where statement. If you want to do 
	* <blockquote><pre>SELECT SUM(ID_PERMISO) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_PERMISO=5 </pre></blockquote> put
	* 'ID_PERMISO=5' on this argument. 
	* If argument is null or empty, then process  all registers on CENOPE_PETR_HIST_ACTIVIDAD table.
	*/
	public static double sumIdPermiso(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PERMISO");
	} //end of sumIdPermiso

	
	public boolean isNullIdPermiso()
	{
		return idPermisoNull;	
	}


	public Date getFechaInicio()
	{
		return fechaInicio;
	}
		
	public void setFechaInicio(Date _fechaInicio)
	{
		
		fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
		fechaInicioModified=true;
		fechaInicioNull = (fechaInicio==null);
		
	}
			
	public void setFechaInicioExtended(Date _fechaInicio)
	{
		
		fechaInicio = _fechaInicio;
		fechaInicioModified=true;
		fechaInicioNull = (fechaInicio==null);
		
	}
	
	public void setNullFechaInicio()
	{
		fechaInicio =null;
		fechaInicioModified=true;
		fechaInicioNull=true;		
	}

	
	public boolean isNullFechaInicio()
	{
		return fechaInicioNull;	
	}


	public Date getFechaFin()
	{
		return fechaFin;
	}
		
	public void setFechaFin(Date _fechaFin)
	{
		
		fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		fechaFinModified=true;
		fechaFinNull = (fechaFin==null);
		
	}
			
	public void setFechaFinExtended(Date _fechaFin)
	{
		
		fechaFin = _fechaFin;
		fechaFinModified=true;
		fechaFinNull = (fechaFin==null);
		
	}
	
	public void setNullFechaFin()
	{
		fechaFin =null;
		fechaFinModified=true;
		fechaFinNull=true;		
	}

	
	public boolean isNullFechaFin()
	{
		return fechaFinNull;	
	}


	public String getCodUsuActivacion()
	{
		if (codUsuActivacion == null) {
			return "";
		} else if (codUsuActivacion.equals("null")) 
			return "";

		return codUsuActivacion;
	}
		
	public void setCodUsuActivacion(String _codUsuActivacion)
	{		
		codUsuActivacion = _codUsuActivacion;
		codUsuActivacionModified=true;
		codUsuActivacionNull = (codUsuActivacion==null);		
	}
	
	
	
	public void setNullCodUsuActivacion()
	{
		codUsuActivacion =null;
		codUsuActivacionModified=true;
		codUsuActivacionNull=true;		
	}

	
	public boolean isNullCodUsuActivacion()
	{
		return codUsuActivacionNull;	
	}


	public String getCodUsuDesactivacion()
	{
		if (codUsuDesactivacion == null) {
			return "";
		} else if (codUsuDesactivacion.equals("null")) 
			return "";

		return codUsuDesactivacion;
	}
		
	public void setCodUsuDesactivacion(String _codUsuDesactivacion)
	{		
		codUsuDesactivacion = _codUsuDesactivacion;
		codUsuDesactivacionModified=true;
		codUsuDesactivacionNull = (codUsuDesactivacion==null);		
	}
	
	
	
	public void setNullCodUsuDesactivacion()
	{
		codUsuDesactivacion =null;
		codUsuDesactivacionModified=true;
		codUsuDesactivacionNull=true;		
	}

	
	public boolean isNullCodUsuDesactivacion()
	{
		return codUsuDesactivacionNull;	
	}


	public String getCodUsuAct()
	{
		if (codUsuAct == null) {
			return "";
		} else if (codUsuAct.equals("null")) 
			return "";

		return codUsuAct;
	}
		
	public void setCodUsuAct(String _codUsuAct)
	{		
		codUsuAct = _codUsuAct;
		codUsuActModified=true;
		codUsuActNull = (codUsuAct==null);		
	}
	
	
	
	public void setNullCodUsuAct()
	{
		codUsuAct =null;
		codUsuActModified=true;
		codUsuActNull=true;		
	}

	
	public boolean isNullCodUsuAct()
	{
		return codUsuActNull;	
	}


	public long getOptimistLock()
	{
		return optimistLock;
	}
		
	public void setOptimistLock(long _optimistLock)
	{
		
		optimistLock = _optimistLock;
		optimistLockModified=true;
		optimistLockNull = false;
		
	}
			
	
	public void setNullOptimistLock()
	{
		optimistLock =0L;
		optimistLockModified=true;
		optimistLockNull=true;		
	}
	
	/**
	* Performs the sum operation over optimistLock property.
	* @param _connection SQL Connection where performs the select statement. Do not close
	* the connection after this method.
	* @param _where the where statement. If you want to do 
	* <blockquote><pre>SELECT SUM(OPTIMIST_LOCK) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE OPTIMIST_LOCK=5 </pre></blockquote> put
	* 'OPTIMIST_LOCK=5' on this argument. 
	* If argument is null or empty, then process  all registers on CENOPE_PETR_HIST_ACTIVIDAD table.
	*/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	} //end of sumOptimistLock

	
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;	
	}


	public Date getFecHorAct()
	{
		return fecHorAct;
	}
		
	public void setFecHorAct(Date _fecHorAct)
	{
		
		fecHorAct = _fecHorAct;
		fecHorActModified=true;
		fecHorActNull = (fecHorAct==null);
		
	}
			
	public void setFecHorActExtended(Date _fecHorAct)
	{
		
		fecHorAct = _fecHorAct;
		fecHorActModified=true;
		fecHorActNull = (fecHorAct==null);
		
	}
	
	public void setNullFecHorAct()
	{
		fecHorAct =null;
		fecHorActModified=true;
		fecHorActNull=true;		
	}

	
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;	
	}


	public CenopePetrHistActividad copy()
	{
		CenopePetrHistActividad newObj=new CenopePetrHistActividad();

		if(idHistActNull)
			newObj.setNullIdHistAct();
		else
			newObj.setIdHistAct(getIdHistAct());

		if(idPermisoNull)
			newObj.setNullIdPermiso();
		else
			newObj.setIdPermiso(getIdPermiso());

		if(fechaInicioNull)
			newObj.setNullFechaInicio();
		else
			newObj.setFechaInicioExtended(getFechaInicio());

		if(fechaFinNull)
			newObj.setNullFechaFin();
		else
			newObj.setFechaFinExtended(getFechaFin());

		if(codUsuActivacionNull)
			newObj.setNullCodUsuActivacion();
		else
			newObj.setCodUsuActivacion(getCodUsuActivacion());

		if(codUsuDesactivacionNull)
			newObj.setNullCodUsuDesactivacion();
		else
			newObj.setCodUsuDesactivacion(getCodUsuDesactivacion());

		if(codUsuActNull)
			newObj.setNullCodUsuAct();
		else
			newObj.setCodUsuAct(getCodUsuAct());

		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());

		return newObj;
	}

	protected void resetModifiedFlags()
	{
		idHistActModified=false;
		idPermisoModified=false;
		fechaInicioModified=false;
		fechaFinModified=false;
		codUsuActivacionModified=false;
		codUsuDesactivacionModified=false;
		codUsuActModified=false;
		optimistLockModified=false;
		fecHorActModified=false;

	}

	protected void setModifiedFlags()
	{
		idHistActModified=true;
		idPermisoModified=true;
		fechaInicioModified=true;
		fechaFinModified=true;
		codUsuActivacionModified=true;
		codUsuDesactivacionModified=true;
		codUsuActModified=true;
		optimistLockModified=true;
		fecHorActModified=true;

	}

	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PETR_HIST_ACTIVIDAD(ID_HIST_ACT,ID_PERMISO,FECHA_INICIO,FECHA_FIN,COD_USU_ACTIVACION,COD_USU_DESACTIVACION,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	* Performs the INSERT statement into CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _connection Standar SQL Connection. Do not close
	* connection after this method.
	* @return true if operation finished fine.
	*/
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns=new StringBuffer(11*13); //13 is the avg column length
		StringBuffer strValues=new StringBuffer(11*2);   //2 is the extra chars + nulls
		char cFirstTime= ' ';

		if(!fecHorActModified)
		{
			setFecHorAct(new Date(System.currentTimeMillis())); //CURRENT TIMESTAMP
		}
		if(idHistActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_HIST_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(idPermisoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PERMISO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fechaInicioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_INICIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fechaFinModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_FIN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(codUsuActivacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_ACTIVACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(codUsuDesactivacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_DESACTIVACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(codUsuActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
					strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';

		StringBuffer strSentence=new StringBuffer(50+strColumns.length()+strValues.length());

		strSentence.append("INSERT INTO CENOPE_PETR_HIST_ACTIVIDAD(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// 1 indexed for sql
		int iIndex=1;
		try
		{
			 ps = _connection.prepareStatement(strSentence.toString());

			
			if(idHistActModified)
			{
			
				if(idHistActNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idHistAct);
				}
				iIndex++;
			}

			
			if(idPermisoModified)
			{
			
				if(idPermisoNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idPermiso);
				}
				iIndex++;
			}

			
			if(fechaInicioModified)
			{
			
				if(fechaInicioNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()) );
				}
				iIndex++;
			}

			
			if(fechaFinModified)
			{
			
				if(fechaFinNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()) );
				}
				iIndex++;
			}

			
			if(codUsuActivacionModified)
			{
			
				if(codUsuActivacionNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuActivacion);
				}
				iIndex++;
			}

			
			if(codUsuDesactivacionModified)
			{
			
				if(codUsuDesactivacionNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuDesactivacion);
				}
				iIndex++;
			}

			
			if(codUsuActModified)
			{
			
				if(codUsuActNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuAct);
				}
				iIndex++;
			}

			
			if(fecHorActModified)
			{
			
				if(fecHorActNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
				}
				iIndex++;
			}

			
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)ps.close();
		}

		resetModifiedFlags();

		return true;
	} //end of insert

	/**
	* Performs the unconditional INSERT statement into CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _connection Standar SQL Connection. Do not close
	* connection after this method
	* @return true if operation finished fine
	*/
	public boolean insertAll(Connection _connection) throws SQLException
	{

		PreparedStatement ps = null;
		// 1 indexed for sql
		int iIndex=1;
		try
		{
			 ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(idHistActNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idHistAct);
			}
			iIndex++;

			
			if(idPermisoNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idPermiso);
			}
			iIndex++;

			
			if(fechaInicioNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()) );
			}
			iIndex++;

			
			if(fechaFinNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()) );
			}
			iIndex++;

			
			if(codUsuActivacionNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuActivacion);
			}
			iIndex++;

			
			if(codUsuDesactivacionNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuDesactivacion);
			}
			iIndex++;

			
			if(codUsuActNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuAct);
			}
			iIndex++;

			
			if(fecHorActNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
			}
			iIndex++;

			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)ps.close();
		}

		resetModifiedFlags();

		return true;
	} //end of insertAll

	/**
	* Performs the UPDATE statement into CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _connection Standar SQL Connection. Do
	* not close connection after this method
	* @return true if operation finished fine
	* @exception SQLException In case of error in the query.
	* @exception GcgcCorruptedRegisterException In case of optimistlock
	*  condition fails. This means that the register have been changed between
	* the last retrieve form db and the update. This error should be managed
	* to query immediatly again the register and make the merge.
	*/
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
        StringBuffer strSet=new StringBuffer(23*7); //7 is the avg column length
        char cFirstTime= ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		if(!fecHorActModified)
		{
			setFecHorAct(new Date(System.currentTimeMillis())); //CURRENT TIMESTAMP
		}
		if(idHistActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_HIST_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(idPermisoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERMISO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(fechaInicioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(fechaFinModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(codUsuActivacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACTIVACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(codUsuDesactivacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_DESACTIVACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(codUsuActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");

		if(hasColumnToUpdate )
		{
			StringBuffer strSentence =
					new StringBuffer(26+52+strSet.length());
			strSentence.append("UPDATE CENOPE_PETR_HIST_ACTIVIDAD SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_HIST_ACT=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				// Make update
				psUpdate = _connection.prepareStatement(strSentence.toString());

				
				if(idHistActModified)
				{
				
					if(idHistActNull)
					{
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idHistAct);
					}
					iIndex++;
				}

				
				if(idPermisoModified)
				{
				
					if(idPermisoNull)
					{
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idPermiso);
					}
					iIndex++;
				}

				
				if(fechaInicioModified)
				{
				
					if(fechaInicioNull)
					{
						psUpdate.setNull(iIndex,Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
					}
					iIndex++;
				}

				
				if(fechaFinModified)
				{
				
					if(fechaFinNull)
					{
						psUpdate.setNull(iIndex,Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
					}
					iIndex++;
				}

				
				if(codUsuActivacionModified)
				{
				
					if(codUsuActivacionNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuActivacion);
					}
					iIndex++;
				}

				
				if(codUsuDesactivacionModified)
				{
				
					if(codUsuDesactivacionNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuDesactivacion);
					}
					iIndex++;
				}

				
				if(codUsuActModified)
				{
				
					if(codUsuActNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuAct);
					}
					iIndex++;
				}

				
				if(fecHorActModified)
				{
				
					if(fecHorActNull)
					{
						psUpdate.setNull(iIndex,Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}


				if(optimistLock<99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;

			    psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, idHistAct);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if(psUpdate.executeUpdate()==0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_HIST_ACTIVIDAD");
				}
			}
			finally
			{
				if(psUpdate!=null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	} //end of update

	private static final String SQL_DELETE="DELETE FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=? AND OPTIMIST_LOCK=?";
	/**
	* Performs the DELETE statement into CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _connection Standar SQL Connection. Do not close
	* connection after this method
	* @return true if operation finished fine
	* @exception SQLException In case of error in the query.
	* @exception GcgcCorruptedRegisterException In case of optimistlock
	*  condition fails. This means that the register have been changed between
	* the last retrieve form db and the update. This error should be managed
	* to query immediatly again the register and make the merge.
	*/
	public boolean delete(Connection _connection)
			throws SQLException, GcgcCorruptedRegisterException
	{
		
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idHistAct);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
	
			if(ps.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_HIST_ACTIVIDAD");
			}
	
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}

		setModifiedFlags();

		return true;
	} //end of delete

	private static final String SQL_READ="SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=?";
	/**
	* Performs the SELECT statement on CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _connection Standar SQL Connection. Do not close
	* connection after this method
	*/
	public static CenopePetrHistActividad read(Connection _connection,long _idHistAct)
					throws SQLException
	{
		CenopePetrHistActividad refCenopePetrHistActividad=new CenopePetrHistActividad();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idHistAct);
		iIndex++;

		ResultSet rs=ps.executeQuery();
		if(rs.next())
		{
			refCenopePetrHistActividad.loadResultSet(rs);
		}
		else
			refCenopePetrHistActividad=null;

		ps.close();

		return refCenopePetrHistActividad;
	} //end of read

	/**
	* Load ResultSet values into this object.
	* @param _rs Standar SQL ResultSet with CENOPE_PETR_HIST_ACTIVIDAD table data.
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idHistAct = _rs.getLong("ID_HIST_ACT");
		idHistActNull = _rs.wasNull();

		idPermiso = _rs.getLong("ID_PERMISO");
		idPermisoNull = _rs.wasNull();

		if (_rs.getDate("FECHA_INICIO") != null)
			fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
		else
			fechaInicio = null;

		fechaInicioNull = _rs.wasNull();

		if (_rs.getDate("FECHA_FIN") != null)
			fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
		else
			fechaFin = null;

		fechaFinNull = _rs.wasNull();

		codUsuActivacion = _rs.getString("COD_USU_ACTIVACION");
		codUsuActivacionNull = _rs.wasNull();

		codUsuDesactivacion = _rs.getString("COD_USU_DESACTIVACION");
		codUsuDesactivacionNull = _rs.wasNull();

		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;

		fecHorActNull = _rs.wasNull();

		resetModifiedFlags();
	} //end of loadResultSet

	/**
	* Performs a query to database for search data. If any argument is null, or empty,
	* the query take this like a 'all' parameter. For example, if you provide null
	* to _where and _sort arguments, are the same as execute next query:
	* <blockquote><pre>SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD</pre></blockquote>
	* @param _connection SQL Connection where performs the select statement. Do not close
	* the connection after this method.
	* @param _where the where statement. If you want to do 
	* <blockquote><pre>SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE NOMBRE='X' </pre></blockquote> put
	* 'NOMBRE=''X''' on this argument. 
	* If argument is null or empty, then process  all registers on CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _sort Field order by.
	* @return Vector with CenopePetrHistActividad 'beans'.
	*/
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query="SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD ";

		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";

		if(_sort!=null && _sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";


		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs=myStatement.executeQuery(query);

		Vector myCenopePetrHistActividades=new Vector();

		while (ls_rs.next())
		{
			CenopePetrHistActividad myCenopePetrHistActividad=new CenopePetrHistActividad();

			myCenopePetrHistActividad.loadResultSet(ls_rs);

			myCenopePetrHistActividades.addElement(myCenopePetrHistActividad);

		}

		ls_rs.close();

		myStatement.close();

		return myCenopePetrHistActividades;
	} //end of search

	/**
	* Performs a query to database for search data. If any argument is null, or empty,
	* the query take this like a 'all' parameter. For example, if you provide null
	* to _where and _sort arguments, are the same as execute next query:
	* <blockquote><pre>SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD</pre></blockquote>
	* @param _connection SQL Connection where performs the select statement.
	* After end of use iterator, do not forget to call this.iterator.close() method.
	* @param _where the where statement. If you want to do 
	* <blockquote><pre>SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE NOMBRE='X' </pre></blockquote> put
	* 'NOMBRE=''X''' on this argument. 
	* If argument is null or empty, then process  all registers on CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _sort Field order by.
	* @return Iterator over elements. The type of elemets are CenopePetrHistActividad BN
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query="SELECT * FROM CENOPE_PETR_HIST_ACTIVIDAD ";

		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";

		if(_sort!=null && _sort.trim().length()>0)
			query+=" ORDER BY "+_sort+" ";


		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopePetrHistActividades=new SQLIterator(ls_rs);
		return itCenopePetrHistActividades;
	} //end of searchIterator

	/**
	* Calculates the number of registers in CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _connection Standar SQL Connection. Do not close
	* connection after this method
	* @param _where the where statement. If you want to do 
	* <blockquote><pre>SELECT COUNT(*) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE NOMBRE='X' </pre></blockquote> put
	* 'NOMBRE=''X''' on this argument. 
	* If argument is null or empty, then process  all registers on CENOPE_PETR_HIST_ACTIVIDAD table.
	* @return register count.
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_HIST_ACTIVIDAD ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	} //end of countByCriteria

	/**
	* Private method used for performing the SUM(_columnName) SQL function over the
	* CENOPE_PETR_HIST_ACTIVIDAD table with the WHERE clause specified in _where argument.
	* @param _connection Standard SQL connection, don't close it after this method.
	* @param _where String with the WHERE clause specification for the SQL Query, if
	* you want to perform the SQL SUM 
	* <blockquote><pre>SELECT SUM(ID_HIST_ACT) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=5</pre></blockquote>
	* 
	* Pass the string 'ID_HIST_ACT=5' in this argument. If null or empty strings will
	* sumarize all rows in CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _columnName Column name. Whith this parameter you will specify the column
	* for the SUM operation.
	* @return Double with the calculation result.
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PETR_HIST_ACTIVIDAD ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	} //end of sumByCriteria


	/**
	* Private method used for performing the _function(_columnName) SQL function over the
	* CENOPE_PETR_HIST_ACTIVIDAD table with the WHERE clause specified in _where argument.
	* @param _connection Standard SQL connection, don't close it after this method.
	* @param _where String with the WHERE clause specification for the SQL Query, if
	* you want to perform the SQL SUM 
	* <blockquote><pre>SELECT SUM(ID_HIST_ACT) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=5</pre></blockquote>
	* 
	* Pass the string 'ID_HIST_ACT=5' in this argument. If null or empty strings will
	* sumarize all rows in CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _columnName Column name. Whith this parameter you will specify the column
	* for the _function operation.
	* @param _function Function for the SQL CENOPE_PETR_HIST_ACTIVIDAD table operation.
	* @return Object with the calculation result. Numeric results are returned as Double
	* and timestamps as Date; any other value is returned as the driver gives it.
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PETR_HIST_ACTIVIDAD ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if(obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof java.sql.Timestamp)
			{
				//Si es una fecha se devuelve como Date.
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	} //end of functionByCriteria


	/**
	* Returns the max value of the col _columnName.
	* @param _connection Standard SQL connection, don't close it after this method.
	* @param _where String with the WHERE clause specification for the SQL Query, if
	* you want to perform the SQL SUM 
	* <blockquote><pre>SELECT SUM(ID_HIST_ACT) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=5</pre></blockquote>
	* 
	* Pass the string 'ID_HIST_ACT=5' in this argument. If null or empty strings will
	* sumarize all rows in CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _columnName Column name. Whith this parameter you will specify the column
	* for the MAX operation.
	* For example:
	* <blockquote><pre>SELECT MAX(COL_NAME) FROM CENOPE_PETR_HIST_ACTIVIDAD</pre></blockquote>
	* @return Object with the calculation result. Numeric results are returned as Double
	* and timestamps as Date; any other value is returned as the driver gives it.
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	} //end of maxByCriteria


	/**
	* Returns the min value of the col _columnName.
	* @param _connection Standard SQL connection, don't close it after this method.
	* @param _where String with the WHERE clause specification for the SQL Query, if
	* you want to perform the SQL SUM 
	* <blockquote><pre>SELECT SUM(ID_HIST_ACT) FROM CENOPE_PETR_HIST_ACTIVIDAD WHERE ID_HIST_ACT=5</pre></blockquote>
	* 
	* Pass the string 'ID_HIST_ACT=5' in this argument. If null or empty strings will
	* sumarize all rows in CENOPE_PETR_HIST_ACTIVIDAD table.
	* @param _columnName Column name. Whith this parameter you will specify the column
	* for the MIN operation.
	* For example:
	* <blockquote><pre>SELECT MIN(COL_NAME) FROM CENOPE_PETR_HIST_ACTIVIDAD</pre></blockquote>
	* @return Object with the calculation result. Numeric results are returned as Double
	* and timestamps as Date; any other value is returned as the driver gives it.
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	} //end of minByCriteria

	/**
	* Generate a new unique ID for this object. If object is autogenerated object,
	* before insert()/insertAll() methods execute it is very important
	* to call this method. This method call a Database called sequence. You can
	* peek the database sequence anytime for evaluate the autogeneration value.<br>
	* 
	* This method can be called only for the 
	* class with a single column primary key based in a sequence Database object.
	* If this object is composed, or have more than one column on it primary key,
	* this methods will fail.
	*@param _connection Standard SQL Connection
	*@exception SQLException In case of error on SQL invocation, a SQLException 
	*is thrown. You will need to manage this exception.
	*/
	public void newId(Connection _connection) throws SQLException
	{
		setIdHistAct(
				   SequenceGeneratorManager.getInstance()
					.getDefaultGenerator()
					.getSequence("cenope_seq_petr_hist_actividad", 
					              this.getClass().getName(), 
					              _connection)
					);
	} //end of newId

	/**
	* Generate a new unique ID for this object. If object is autogenerated object,
	* before insert()/insertAll() methods execute it is very important
	* to call this method. This method call a Database called sequence. You can
	* peek the database sequence anytime for evaluate the autogeneration value.<br>
	* 
	* This method can be called only for the 
	* class with a single column primary key based in a sequence Database object.
	* If this object is composed, or have more than one column on it primary key,
	* this methods will fail.
	*
	*@exception SQLException In case of error on SQL invocation, a SQLException 
	*is thrown. You will need to manage this exception.
	*/
	public void newId() throws SQLException
	{
		Pool refPool=Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn!=null)
			{
				refPool.freeConnection(conn);
			}
		}
	} //end of newId

	/**
	* Helper class for manage CenopePetrHistActividad Objects.
	* @see ISQLIterator
	*/
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs    = _rs;
			ne    = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePetrHistActividad myCenopePetrHistActividad=new CenopePetrHistActividad();
				myCenopePetrHistActividad.loadResultSet(rs);
				ne = rs.next();
				return myCenopePetrHistActividad;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
} //end of CenopePetrHistActividad
