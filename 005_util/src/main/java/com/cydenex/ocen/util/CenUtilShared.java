package com.cydenex.ocen.util;

import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.db.Pool;
import isf.util.log.Log;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Esta clase realiza la llamada a la clase Pool Classes para obtener datos de la tabla GLOBAL_CTE y 
 * es un objeto de carga unica por WEB (independientemente del numero de peticiones posteriores) 
 * utilizando un hashtable donde se guardan los datos obtenidos.
 * La tabla GLOBAL_CTE tiene una columna MODULOS donde indica distintos valores.
 * El PK es Global_Cte
 *
 */
public final class CenUtilShared
	{
	/**
	 * Set by the constructor to this class's name and passed as the caller name on every pool get
	 * and free. It is null until the first instance exists.
	 */
	private static String strClassName = null;
	/**
	 * El nombre del pool de conexión a bbdd.
	 */
	public static final String _DB_PROFILE_BDI = "dbcenbdi";

	/**
	 * Clase BDI que contiene los valores estáticos de las constantes y para obtener el valor.
	 */
	public static final String BDI_SHARED_CLASS = "com.cydenex.ocen.bdi.comun.domain.CenBdiShared";

	/**
	 * El código de error 
	 */
	public static final int ERROR_BUSSINES_CODE=-100;

	/**
	 * Cache of GLOBAL_CTE to VALOR. Each constructor call replaces it with an empty table, so
	 * creating a new instance empties the cache. Only rows with a non-null VALOR are stored.
	 */
	private static Hashtable listOfCte = null;
	private static CenUtilShared  instance = null;

	private static final String _GLOBAL_CTE_NOT_FOUND = "GlobaCteNotFound";
	private static final String _BDI_WORKMANAGER_DEFAULT = "BDI_WORKMANAGER_DEFAULT";
	private static final String _BDI_WORKMANAGER_CONEXIONES_ESTADOS = "BDI_WORKMANAGER_CONEXIONES_ESTADOS";

	/**
	 * Constructor de la clase
	 */
	private CenUtilShared()
		{
		setStrClassName(this.getClass().getName());
		listOfCte = new Hashtable();
		}	

	/**
	 * Libera una conexión a base de datos. Envía el commit y a continuación realiza un rollback
	 * y devuelve la conexión al pool.
	 * @param connBDI La conexión a liberar.
	 */
	private static void freeBDIConnection(Connection connBDI)
		{
		try
			{
			connBDI.commit();
			}
		catch (SQLException eSQL)
			{
			Log.getInstance().trace("Error en commit: "+eSQL.getMessage());
			}
		finally
			{
			try
				{
				connBDI.rollback();
				Pool.getInstance().freeConnection(_DB_PROFILE_BDI, strClassName, connBDI);  			 
				}
			catch (SQLException eSQL)
				{
				Pool.getInstance().freeConnection(_DB_PROFILE_BDI, strClassName, connBDI);  			 
				}
			}
		}

	
	/**
	 * Devuelve una Hashtable con los datos de la tabla GLOBAL_CTE de GLOBAL_CTE & VALOR.
	 * @return Hashtable devuelve una Hashtable con las caracteristicas de la tabla GLOBAL_CTE
	 * @throws CenBusinessRuleException Se lanza cuando ocurre un error de negocio o de sistema.
	 **/
	private static Hashtable getDataBaseCteValues(String strKey)
		throws CenBusinessRuleException
		{
		CenbdtGlobalCte pCenbdtGlobalCte = new CenbdtGlobalCte();
		// The connection is taken before the try block. The finally block releases it on every
		// path, including when a not-found exception is thrown.
		Connection conn 	= Pool.getInstance().getConnection(_DB_PROFILE_BDI, strClassName);
		Vector vecElements = new Vector();
		CenBdiResourceBundle errorBundle = null;

		try
			{
			errorBundle = new CenBdiResourceBundle();
			
			// Se duplican las comillas simples de la clave para no romper el literal SQL
			vecElements = pCenbdtGlobalCte.search(conn, "GLOBAL_CTE='"+strKey.replace("'", "''")+"' AND (MODULOS='BDI' OR MODULOS='BDM' OR MODULOS='DOC' OR MODULOS='SAP')", null);

			// When no row matches, a CenBusinessRuleException with code -100 is thrown. Its
			// message is the bundle text for _GLOBAL_CTE_NOT_FOUND formatted with the key. Nothing
			// is cached in this case.
			if (vecElements == null || vecElements.isEmpty())
				{
				String message = String_helper.format (errorBundle.getString(_GLOBAL_CTE_NOT_FOUND), strKey);
				throw new CenBusinessRuleException(
							   ERROR_BUSSINES_CODE,
							   _GLOBAL_CTE_NOT_FOUND,
							   message
							   );      
    	     	}
			else
     	 		{  
				// Only the first row returned by search is used, even if several of the listed
				// modules hold the same key.
				pCenbdtGlobalCte=(CenbdtGlobalCte)vecElements.elementAt(0);
				if ((!pCenbdtGlobalCte.isNullValor())) 
					{	  
					// The row's own GLOBAL_CTE value is the cache key, so a later containsKey hit
					// needs it to equal the requested key exactly.
					listOfCte.put(pCenbdtGlobalCte.getGlobalCte(), pCenbdtGlobalCte.getValor());
					}
				} 
			}
		catch(SQLException eSQL)
			{
			Log.getInstance().trace("Error al buscar la constante: "+eSQL.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, eSQL.getClass().getName(), eSQL.getMessage());
			}
		catch (DeviceException  e)
			{
			e.printStackTrace();
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getClass().getName(), e.getMessage());
			}
		finally
			{
			freeBDIConnection(conn);
			}
		// Se devuelve el listado
		return listOfCte;
		}
	
	/**Reinicia la instancia y vacía las constantes cargadas.
	 * @return number of deleted ctes
	 * @throws CenBusinessRuleException Se lanza cuando ocurre un error de negocio o de sistema.
	 */	
	public static int refreshHashTableValues() throws CenBusinessRuleException 
		{
		// Returns how many constants were cached before the reset, or 0 if nothing was loaded yet.
		// Both branches create a new instance, and that clears listOfCte.
		int borrados= 0;
	   	if(listOfCte!=null) 
	   		{
	  		borrados= listOfCte.size();
	  		instance= new CenUtilShared();
	 		}
	  	else
	  		{
	   		instance= new CenUtilShared();
			}
	   	return borrados;
		}

	/**
	 * Obtiene la única instancia de esta clase.
	 * @return CenUtilShared devuelve la instancia de esta clase
	 **/
	public static CenUtilShared getInstance()
		{
		if (instance == null)  
			{
			instance= new CenUtilShared();
			}
		return instance;
		}

	/**
	 * Vemos si la clave existe en la listOfCte 
	 * @param strKey La característica Global_cte buscada
	 * @throws CenBusinessRuleException Se lanza cuando ocurre un error de negocio o de sistema.
	 **/
	private static void verifyExistCte (String strKey)
		throws CenBusinessRuleException
		{
		//Si no esta volvemos a ir a base de datos para actualizarla:
		if(!listOfCte.containsKey(strKey)) 
			{
			// A miss always queries the database. Keys with no row, or with a null VALOR, are
			// never cached, so every call for them runs the query again.
			getDataBaseCteValues(strKey);  // Viene todo de BDD
			}
		//Si esta, ya esta todo bien          
		}

	/**
	 * Obtiene el valor de la característica Global_CTE
	 * @param strCte La Global_cte buscada
	 * @return String Devuelve el valor de esa característica
 	 * @throws CenBusinessRuleException Se lanza cuando ocurre un error de negocio o de sistema.
 	 **/
	public static String getCteValue(String strCte)
		throws CenBusinessRuleException
		{
		//Creación de la única instancia (alternativa: poner el código en el bloque "static {...}") si no se ha hecho anteriormente
		getInstance();
		//Verificación si existe la característica
		verifyExistCte (strCte);
		// Retornamos el valor de la cadena introducida como variable de entrada
		String strKey = (String)listOfCte.get(strCte);

		// Null when the row exists but its VALOR is null.
		return strKey;
		}
     
	/**
	 * Same as getCteValue, but returns null instead of throwing when the key, an element or a
	 * bundle text is missing. Each case is traced with the key.
	 */
	public static String getCteValueWithOutException(String key)
     	{
		String retval = null;
		try
     		{
			retval= getCteValue(key);
     		} 
     	catch (CenBusinessRuleException e)
     		{
     		//se ignora la excepcion.
     		Log.getInstance().trace("The characteristic was not found:"+key);
     		retval = null;
     		}
		catch (NoSuchElementException e2)
			{
	 		//se ignora la excepcion.
	 		Log.getInstance().trace("The characteristic was not found (not elem):"+key);
	 		retval = null;
			}
		catch (NullPointerException e2)
			{
	 		//se ignora la excepcion.
	 		Log.getInstance().trace("The characteristic was not found (null):"+key);
	 		retval = null;
			}
		catch (MissingResourceException e3)
			{
	 		Log.getInstance().trace("The characteristic was not found: (bundle"+e3.getMessage()+"):"+key);
	 		retval = null;
			}
     	return retval;
     	}     
	

	/**
	 * Obtiene el valor de la característica <code>BDI_WORKMANAGER_DEFAULT</code>
	 * @return El valor de esa característica
 	 * @throws CenBusinessRuleException Se lanza cuando ocurre un error de negocio o de sistema.
 	 **/
	public static String getWorkManagerDefault()
		throws CenBusinessRuleException
		{
		return getCteValue(_BDI_WORKMANAGER_DEFAULT);
		}

	/**
	 * Obtiene el valor de la característica <code>BDI_WORKMANAGER_CONEXIONES_ESTADOS</code>
	 * @return El valor de esa característica
 	 * @throws CenBusinessRuleException Se lanza cuando ocurre un error de negocio o de sistema.
 	 **/
	public static String getWorkManagerConexionesEstados()
		throws CenBusinessRuleException
		{
		String strWM = null;
		try
			{
			// If this constant has no row, BDI_WORKMANAGER_DEFAULT is used instead. If that one is
			// missing too, its exception goes to the caller.
			strWM = getCteValue(_BDI_WORKMANAGER_CONEXIONES_ESTADOS);
			}
		catch (CenBusinessRuleException isfe)
			{
			isfe.printStackTrace();
			Log.getInstance().trace("No existe valor para la constante "+_BDI_WORKMANAGER_CONEXIONES_ESTADOS+". Se tomará el WorkManager por defecto.");
			strWM = getWorkManagerDefault();
			}
		return strWM;
		}
	
	/**
	* @return The strClassName.
	*/
	public static String getStrClassName()
	   {
	   return strClassName;
	   }


	/**
	* @param strClassName The strClassName to set.
	*/
	public static void setStrClassName(String strClassName)
	   {
	   CenUtilShared.strClassName = strClassName;
	   }

	/**
	 * @param key String con la ID de la constante.
	 * @return Valor de la constante.
	 * @see com.cydenex.ocen.bdi.comun.domain.CenBdiShared#getCteValueWithOutException(String)
	 */
	public static String getCteValueBDI(String key)
		{
		Class cClass = null;
		Class [] paramTypes;
		Method methodGetCteValue = null;
		Object [] paramValues;
		String valor = null;
		
		try
			{
			// The class is looked up by name at each call, so this class compiles without it. Any
			// failure, such as a missing class, a missing method or an exception inside the call,
			// is traced and null is returned.
			cClass = Class.forName(BDI_SHARED_CLASS);
			
		 	paramTypes = new Class[1];
		 	paramTypes[0] = Class.forName("java.lang.String");
		 	methodGetCteValue = cClass.getDeclaredMethod("getCteValueWithOutException", paramTypes );
		 	paramValues = new Object[1];
		 	paramValues[0] = key;
			
		 	// The method is static, so it is invoked with a null target.
		 	valor = (String) methodGetCteValue.invoke(null, paramValues );
			}
		catch (Exception e)
			{
			Log.getInstance().trace(e.toString());
			}

		return valor;
		}
	
	/**
	 * @param key String con la ID de la constante.
	 * @param suffix Sufijo de la constante hija.
	 * @return Valor de la constante.
	 * @see com.cydenex.ocen.bdi.comun.domain.CenBdiShared#getCteValueChild(String, String)
	 */
	public static String getCteValueChildBDI(String key, String suffix)
	{
	Class cClass = null;
	Class [] paramTypes;
	Method methodGetCteValue = null;
	Object [] paramValues;
	String valor = null;
	
	try
		{
		cClass = Class.forName(BDI_SHARED_CLASS);
		
	 	paramTypes = new Class[2];
	 	paramTypes[0] = Class.forName("java.lang.String");
	 	paramTypes[1] = Class.forName("java.lang.String");
	 	// Same lookup as getCteValueBDI, for the two-String overload getCteValueChild.
	 	methodGetCteValue = cClass.getDeclaredMethod("getCteValueChild", paramTypes );
	 	paramValues = new Object[2];
	 	paramValues[0] = key;
	 	paramValues[1] = suffix;
		
	 	valor = (String) methodGetCteValue.invoke(null, paramValues );
		}
	catch (Exception e)
		{
		Log.getInstance().trace(e.toString());
		}

	return valor;
	}
}
