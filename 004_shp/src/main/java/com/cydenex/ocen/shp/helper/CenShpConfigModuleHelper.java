package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCfgTablasNorma;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase que se encarga de gestionar la logica propia del modulo de la configuración, especificamente lo que es 
 * el apartado de estados
 */
 
public class CenShpConfigModuleHelper 
{
	/**
	 * No existe el registro.
	 * @private
	 */
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	
	/**
	 * Error operando la base de datos.
	 * @private
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	
	/**
	 * Datos corruptos
	 * @private
	 */
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	
	/**
	 * Registro modificado
	 * @private
	 */
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	
	/**
	 * Error, request invalido debido al formato XML del cliente.
	 * @private
	 */
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	
	/**
	 * Registro no eliminado debido a que esta asociado a una descarga.
	 * @private
	 */
	private static final String CEN_ERR_NOT_DEL = "DownloadNotDelete";
	
	/**
	 * Cargo repetido.
	 * @private
	 */
	private static final String CEN_ERR_CARGO_REPEATED = "ErrorCargoRepeated";
	
	private static final long COD_STATUS_NOT_CALCULATED = 11L;
	
	private static final long COD_STATUS_CALCULATED = 12L;
	
	private static final long COD_STATUS_APPROVED = 13L;
	
	private static final long REFCOND_NORMAL = 31L;
	
	private static final long REFCOND_STANDARD = 32L; 
	
	private static final long REFCOND_BR_STD = 33L;
	
	/**
	 * Recorded as the updating program on calculation-table rows. State rows record a literal
	 * program name instead.
	 */
	private static final String NAME_CLASS = "com.cydenex.ocen.shp.helper.CenShpConfigModuleHelper";

	private static double _dREFCOND_TEMP_K_NORM = 0;
	
	private static double _dREFCOND_TEMP_K_STD = 0;
	
	private static double _dREFCOND_TEMP_K_BR_STD = 0;
	
	private static double _dREFCOND_PRESS_MBARA  = 0;	

	/**
	 * Metodo que se encarga de la logica para la configuracion de los estados cargados desde el XML.
	 * 
	 * <p>
	 * La funcionalidad de este metodo se centra en obtener desde el XML los estados 
	 * cargados por el cliente. Lo que hace el metodo es insertar en la base de datos
	 * los estados cargados que no existen y, en caso de existir, actualizar el codigo
	 * de estado si difiere.
	 * </p>
	 * 
	 * @param header Objeto contenedor de toda la informacion
	 * @param bundle Parametro que provee la configuracion de excepciones.
	 * @param configStatesData Objeto que contiene la informacion de la carga 
	 * suministrada en el XML.
	 * @throws BusinessRuleException
	 */
	public static void configStates( CenRqHeaderData header, ResourceBundle bundle, CenShpConfigModuleData configStatesData ) throws BusinessRuleException
	{
		/*
		 * Objeto correspondiente de la tabla CENSHP_ESTADOS.
		 */
		CenshpEstados estadosData = null;
		
		/*
		 * Creacion del objeto de log.
		 */
		Log logInstance = null;
		
		/*
		 * Arreglo donde seran cargados los objetos recibidos del request.
		 */
		Vector vStates = null;
		
		/*
		 * Variable que indica la entidad a la cual pertenecen los estados.
		 * En este caso la suministra el cliente via XML.
		 */
		String szEntity = null;
		
		/*
		 * Cantidad de valores de estados contenidos en el arreglo vStates.
		 */
		int iNStates = 0;
		
		/*
		 * Obtengo la fecha de ejecucion del dia.
		 */
		Date dtDate = new Date(System.currentTimeMillis());
		
		/*
		 * Obtencion de una instancia del objeto de log.
		 */
		logInstance = Log.getInstance();
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método configStates");
		
		// Rows handled before a failure have already been written through the header's connection.
		// Nothing in this method undoes them.
		try
		{
			/*
			 * Obtencion de los estados cargados por el cliente.
			 */
			vStates = configStatesData.getStatesList(); 
			
			/*
			 * Obtencion de la entidad.
			 */
			szEntity = configStatesData.getEntity();
			
			/*
			 * Obtengo la cantidad de estados a configurar.
			 */
			iNStates = vStates.size();
			
			
			/*
			 * Bucle de recorrido del arreglo.
			 */
			for ( int i = 0; i < iNStates; i++ )
			{
				// Elements must be CenShpConfigStatesStData. Any other type throws
				// ClassCastException, which is not caught here.
				CenShpConfigModuleData.CenShpConfigStatesStData configStatesSt = (CenShpConfigModuleData.CenShpConfigStatesStData)vStates.elementAt( i );
				
				/*
				 * Verifico si el id estado fue o no suministrado.
				 */
				if ( configStatesSt.getIdStateIsNull())
				{
					/*
					 * En esta clave se alojara el dato que debe ser reemplazado en la cadena de error.
					 */
					Object[] registerNotFound_arg = { "STATE: " + configStatesSt.getIdState() + "" };
					// The id getter returns 0 when unset, so the message argument reads "STATE:
					// 0". The bundle must be a CenShpResourceBundle for this cast to succeed.
					throw new BusinessRuleException( ((CenShpResourceBundle) bundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100L );
				}
				// A null result means no row has this id. The row is then built from the request
				// values and inserted.
				estadosData = CenshpEstados.read(header.getConn(), configStatesSt.getIdState());
				
				if ( estadosData == null ) // si no se encontro
				{
					estadosData = new CenshpEstados();
					if ( szEntity != null )
						estadosData.setEntidad(szEntity);
					
					/*
					 * Solo se le asigna valor a estados si fue suministrado desde el cliente
					 */
					if ( !configStatesSt.getIdStateIsNull() )
						estadosData.setIdEstado(configStatesSt.getIdState());
					
					if ( !configStatesSt.getStateCodeIsNull() )
						estadosData.setCodEstado(configStatesSt.getStateCode());
					
					if ( !configStatesSt.getOptimistLockIsNull() )
						estadosData.setOptimistLock(configStatesSt.getOptimistLock());
					
					
					// The request carries no description, so new rows get this placeholder.
					// Creation and update use the same run date.
					estadosData.setDesEstado("<empty>");
					estadosData.setFecHorCreacion(dtDate);
					estadosData.setFecHorAct(dtDate);
					estadosData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					estadosData.setProgramaAct("OCEN");
					
					// After the insert, the new row still goes through the lock check and the code
					// comparison below. A request without optimistLock compares as 0.
					estadosData.insert(header.getConn());
				}  
				
				/*
				 * Chequeo de optimistLock.
				 * 
				 * Lanza una excepcion si no coinciden
				 */
				if ( configStatesSt.getOptimistLock() != estadosData.getOptimistLock() )	
					throw new BusinessRuleException( ((CenShpResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
					
				
				/*
				 * Si el codigo de estado suministrado difiere del registrado
				 * se actualiza el registro.
				 */
				if ( !configStatesSt.getStateCodeIsNull() && configStatesSt.getStateCode().compareTo(estadosData.getCodEstado() ) != 0 ) //si son diferentes
				{
						if ( !configStatesSt.getStateCodeIsNull() )
							 estadosData.setCodEstado(configStatesSt.getStateCode());
						
						estadosData.setFecHorActExtended(dtDate);
						estadosData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						// Only a changed state code causes an update. A request whose code matches
						// the stored one writes nothing.
						estadosData.update(header.getConn());
				
				}
			}
			return;
		}
		catch( GcgcCorruptedRegisterException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Technical failures are reported with code -100; business-rule failures in this class
			// use 100.
			throw new BusinessRuleException( ((CenShpResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA), -100);
		}
		catch (SQLException e) 
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenShpResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
		catch( BusinessRuleException e )
		{
			// Rethrown unchanged so lock and not-found errors reach the caller without being
			// wrapped.
			throw e;
		}
	}


	/**
	 * Inserta o actualiza la configuracion de las tablas de calculo por norma
	 * recibidas en aListTables.
	 */
	public static void configStdCalculationTables( CenRqHeaderData header, 
													 ResourceBundle bundle, 
													 ArrayList aListTables ) throws BusinessRuleException
	{
		CenshpCfgTablasNorma tablasNorma = null;

		CenShpConfigCalcTablesData calcTablesData = null; 

		Log logInstance = null;
		
		boolean bInsert = false;

		/*
		 * Obtención de una instancia del objeto de log.
		 */
    	logInstance = Log.getInstance();

		/*
		 * Obtengo la fecha de ejecucion del dia.
		 */
		Date dtDate = new Date(System.currentTimeMillis());
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método configStdCalculationTables");
		
		try
		{
			// An empty list writes nothing. Elements must be CenShpConfigCalcTablesData.
			for ( int i = 0; i < aListTables.size(); i++ )
			{
				// Reset for every row so an earlier insert decision does not carry over.
				bInsert = false;
				calcTablesData = ((CenShpConfigCalcTablesData)aListTables.get( i ));

				// A missing standard id always means a new row.
				if ( calcTablesData.getStandardIdIsNull() )
				{
					tablasNorma = new CenshpCfgTablasNorma();
					bInsert = true;
				}
				else
				{
					tablasNorma = CenshpCfgTablasNorma.read( header.getConn(), calcTablesData.getStandardId() );
					// A supplied id with no matching row is also inserted as a new row rather than
					// rejected.
					if ( tablasNorma == null )
					{
						tablasNorma = new CenshpCfgTablasNorma();
						bInsert = true;
					}
					else
					{
						// The lock is checked only for existing rows. An omitted lock compares as
						// 0.
						if ( tablasNorma.getOptimistLock() != calcTablesData.getOptimistLock() )	
							throw new BusinessRuleException( ((CenShpResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
					}
				}
				
				// Only supplied fields are written, so on update the other columns keep their
				// stored values.
				if ( !calcTablesData.getActiveIsNull() )
					tablasNorma.setActivo( calcTablesData.getActive() );
					
				if ( !calcTablesData.getTableIdIsNull() )
					tablasNorma.setIdTabla( calcTablesData.getTableId() );
					
				if ( !calcTablesData.getStandardDescIsNull() )
					tablasNorma.setNorma( calcTablesData.getStandardDesc() );

				if ( !calcTablesData.getMethodQSIsNull() )
					tablasNorma.setMetodo( calcTablesData.getMethodQS() );
				
				tablasNorma.setFecHorActExtended( dtDate );
				tablasNorma.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
				tablasNorma.setProgramaAct( NAME_CLASS );
					
				if ( calcTablesData.getStandardIdIsNull() || bInsert )
				{
					// Creation time is set on insert only. newId runs before insert so the row has
					// its key when it is written.
					tablasNorma.setFecHorCreacionExtended( dtDate );
					tablasNorma.newId( header.getConn() );
					tablasNorma.insert( header.getConn() );
				}
				else
					tablasNorma.update( header.getConn() );		
					
			}
			
			return;
		}
		catch( GcgcCorruptedRegisterException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException( ((CenShpResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA), -100);
		}
		catch (SQLException e) 
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100, ((CenShpResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
		catch( BusinessRuleException e )
		{
			throw e;
		}
	}
}
