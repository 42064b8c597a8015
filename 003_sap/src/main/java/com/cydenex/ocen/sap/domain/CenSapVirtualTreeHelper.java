package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiVirtualTreeData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * <b> <!-- CenSapVirtualTreeHelper --> </b>
 * 
 * <p>Esta es una clase Helper.</p>
 * <p>Provee m&eacute;todos para verificar el borrado de elementos de  los &Aacute;rboles Virtuales de la OCEN.</p>
 */
public final class CenSapVirtualTreeHelper
{

	/*
	 ****************************************************************************
	 *	CONSTRUCTOR
	 ***************************************************************************
	 */
	
	/**
	 * Constructor;
	 */
    public CenSapVirtualTreeHelper()
	{
    	//cargando la configuraci&oacute;n para llamar al sistema de consultas
		loadConfiguration();
    }//end of constructor	
    
	/*
	 ****************************************************************************
	 *	METHODS
	 ***************************************************************************
	 */	
	    
	public String toString( ) {
		// All state of this class is static, so the instance holds no fields of its own.
		return ObjectAnalyzer.toString(this, false, true );
	}// End of public String toString()
    	
	/**
	 * M&eacute;todo que verifica el borrado de los elementos de un &Aacute;rbol Virtual.
	 * @param arr_DataInput ArrayList con los datos de entrada (elementos y &Aacute;rbol Virtual).
	 * @return ArrayList, contiene los elementos que no se pueden eliminar en &Aacute;rboles Virtuales.<code>null</code> si se pueden borrar todos.
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	public static  ArrayList equipmentsDeleteCheck( ArrayList arr_DataInput )
    	throws GcqsQuerySystemException, SQLException 
	{
		//--	variables
		long loIdTree			= -1;		 	// id del arbol.
		// Result layout: index 0 holds _MODULO ("SAP"), and each later entry is one blocked tree
		// as built by virtualTreeDeleteCheck. The list stays null, and null is returned, when no
		// element is blocked.
		List returnList			= null;	 	//Lista de retorno.
		List elementsCanNotDeleteInATreeList 	= null;
		List elementList				= null;	 	//Lista de elementos.
		// arr_DataInput must not be null, and each entry must be a CenBdiVirtualTreeData, or the
		// cast below throws ClassCastException.
		int SIZE								= arr_DataInput.size();
		Pool              bdPool    			= null;
		Connection        connSAP	 			= null;
		CenBdiVirtualTreeData virtualTree	= null;

		try
		{
			bdPool=Pool.getInstance();
			// A single connection serves every query for every tree in the call.
			connSAP = bdPool.getConnection( _DB_SAP, _CLASS_NAME );
			
			for ( int i = 0 ; i < SIZE ; i++)
			{
				virtualTree = (CenBdiVirtualTreeData)arr_DataInput.get( i );
				
				//verificando que no sea nulo el Id del Arbol
				if ( !virtualTree.IsNullIdVirtualTree())
				{
					// Trees with a null id or a null element list are skipped and count as
					// deletable.
					loIdTree=virtualTree.getIdVirtualTree();

					//verificando que no sea nula la lista de los id de los elementos de un arbol
					if ( !virtualTree.IsNullListIdElementVirtualTree())
					{
						// The element list must be an ArrayList whose entries are Long, because
						// virtualTreeDeleteCheck unboxes them.
						elementList=(ArrayList)virtualTree.getListIdElementVirtualTree();
						 
						elementsCanNotDeleteInATreeList=virtualTreeDeleteCheck( loIdTree, elementList, connSAP );
						
						if (elementsCanNotDeleteInATreeList!=null)
						{
							if (returnList==null)
							{
								//definiendo el tama&ntilde;o inicial de la lista de errores
								returnList = new ArrayList( _TAM_INICIAL );
	
								// A&ntilde;adiendo el m&oacute;dulo
								returnList.add( 0, _MODULO);
	
								// Colocando el arreglo de id y elementos asociados al arbol virtual
								returnList.add( elementsCanNotDeleteInATreeList );
							}
							else
								returnList.add( elementsCanNotDeleteInATreeList );
						}
					}
				}
			}
		}
		finally
		{
			// Only queries run on this connection, so the transaction is rolled back rather than
			// committed before the connection is released.
			if ( connSAP != null )
			{
				connSAP.rollback();
				Pool.getInstance().freeConnection( _DB_SAP, _CLASS_NAME, connSAP ) ;
			}
		}
		
		return (ArrayList) returnList;
	}

	//------------------------------------------------------------------------------------------------------------------------------------
	//				Seccion.- Privada.
	// ----------------------------------------------------------------------------------------------------------------------------------
	/**
	 * M&eacute;todo que toma los datos de la configuraci&oacute;n inicial.
	 */
	private static void loadConfiguration()
	{
		//cargando la configuraci&oacute;n para llamar al sistema de consultas
		_strUserName = Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM , _NODE_USER_NAME );
		// This runs while the class initializes, through the instance built for _CLASS_NAME. The
		// static fields it fills must be declared above _CLASS_NAME, or their own initializers
		// would run afterwards and reset the loaded values.
		_strLanguage = Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM , _NODE_LANGUAGE );
		_strCountry = Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM , _NODE_COUNTRY );
		// parseLong throws NumberFormatException if user_id or profile_id is not a decimal long.
		// During class initialization that surfaces as ExceptionInInitializerError.
		_loUserId = Long.parseLong( Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM , _NODE_USER_ID ));
		_loProfileId = Long.parseLong(  Properties_helper.getPropertyFromNode( _NODE_QUERY_SYSTEM , _NODE_PROFILE_ID ));
	
	}

	/**
	 * M&eacute;todo que verifica si hay error al eliminar los elementos de un &Aacute;rbol Virtual seg&uacute;n la lista
	 *  que pasa por par&aacute;metros. Si todos los elementos de la lista pueden ser eliminados
	 *  el m&eacute;todo retornar&aacute; <code>null</code>, de lo contrario un ArrayList con el id del
	 *  &aacute;rbol y los elementos que est&aacute;n siendo utilizados.
	 * 
	 * @param loIdTree,		Id del arbol.
	 * @param elementList,	Lista de ids de elementos.
	 * @param conn,		Conexi&oacute;n con la Base de Datos.
	 * @return List,	Lista que contiene el id del Arbol Virtual y los ID de los elementos que no se pueden borrar.
	 * @throws SQLException, GcqsQuerySystemException
	 */
	private static ArrayList virtualTreeDeleteCheck( long loIdTree, List elementList, Connection conn)
		throws SQLException, GcqsQuerySystemException
	{
		// Returned layout: index 0 is the tree id as a string and index 1 is the list of blocked
		// element ids as strings. For example, tree 7 with elements 3 and 9 in use gives ["7",
		// ["3", "9"]]. The method returns null when nothing is blocked.
		List resultsList							= null;	  //Lista de Retorno
		List elementCanNotEliminateList	= null;	//Ids de los elementos que no se pueden borrar
		Vector vec_ArgumentsValues				= null;
		Vector vec_ArgumentsForQuery		= null;
		long loElem									= -1;
		String strIdElemVirtual					= null;
		int SIZE										= elementList.size();

		for (int i = 0 ; i < SIZE ; i++)
		{
			loElem=((Long)elementList.get( i ) ).longValue();
			
			// Extrayendo el id del elemento_virtual, dado el idArbol y el id del elemento de la tabla "Elementos de un Arbol".
			vec_ArgumentsValues= new Vector( _TAM_INICIAL );

			// creando vector con los parametros de la consulta sql (id del arbol e id del elemento)
			vec_ArgumentsForQuery= new Vector( _TAM_INICIAL );
			// The query takes the tree id and then the element id, both as strings, in one inner
			// vector. The outer vector holds that single argument set.
			vec_ArgumentsForQuery.add(""+ loIdTree);
			vec_ArgumentsForQuery.add(""+ loElem);
			vec_ArgumentsValues.addElement(vec_ArgumentsForQuery);

			// A null id means the element has no virtual counterpart. It is treated as deletable
			// and elementInUsed is not called for it.
			strIdElemVirtual=getIdElementVirtual( vec_ArgumentsValues,conn );
			
			// Verificando si hay error al eliminar un elemento de un arbol virtual
			if ( strIdElemVirtual !=null && elementInUsed( strIdElemVirtual, conn))
			{
				if (elementCanNotEliminateList==null)
				{
					elementCanNotEliminateList = new ArrayList( _TAM_INICIAL );
					// colocando los id de los elementos que no se pueden eliminar en un arbol virtual
					elementCanNotEliminateList.add( ""+loElem);
				}
				else
				{
					// colocando los id de los elementos que no se pueden eliminar en un arbol virtual
					elementCanNotEliminateList.add( ""+loElem);
				}
			}			
		}
		
		// Verificando si hay error al eliminar un elemento de un arbol virtual
		if (elementCanNotEliminateList!=null)
		{
			// definiendo el tama&ntilde;o inicial de la lista de errores
			resultsList = new ArrayList( _TAM_INICIAL );
			// A&ntilde;adiendo el id del arbol virtual
			resultsList.add( 0, (""+loIdTree));
			// A&ntilde;adiendo los id de los elementos que no se pueden eliminar
			resultsList.add( 1, elementCanNotEliminateList );
		}

		return (ArrayList) resultsList;
	}

	/**
	 * M&eacute;todo que toma el id de un elemento de un arbol a partir del id del arbol  y del id del elemento dentro del arbol.
	 * 
	 * @param vec_ArgumentsValues,		argumentos de la consulta (id del arbol e id del elemento).
	 * @param conn,			Conexi&oacute;n con la Base de Datos.
	 * @return String con el id del elemento de un &Aacute;rbol Virtual.
	 * @throws GcqsQuerySystemException, SQLException
	 */
	private static String getIdElementVirtual( Vector vec_ArgumentsValues,Connection conn ) throws GcqsQuerySystemException, SQLException
	{
		GcqsQuerySystem 		querySystem			= null;
		Vector 						vec_Results 			= null;
		ResultSet 					rset 						= null;
		String 							strIdVirtual			= null;

		try {
			querySystem = new GcqsQuerySystem( _METHOD_NAME1, vec_ArgumentsValues, _loUserId,_strUserName,
			_loProfileId,_strLanguage,_strCountry );

			querySystem.setConnection( conn );
			querySystem.execute();
			vec_Results=querySystem.getResults();

			// The ResultSet sits at index 1 of the first result entry. Only its first row is read,
			// so any extra rows are ignored.
			rset=(ResultSet)((Vector)vec_Results.get( 0 ) ).get( 1 );

			if ( rset.next() )
			{
				strIdVirtual=rset.getString("ID_VIRTUAL");
			}
		} finally {
			rset.close();
			querySystem.closeStatements();
		}

		return strIdVirtual;
	}

	/**
	 * M&eacute;todo que verifica si un elemento perteneciente a un &Aacute;rbol Virtual esta siendo usado.
	 */
	private static boolean elementInUsed( String strElemen, Connection conn ) throws GcqsQuerySystemException, SQLException
	{
		// vector de par&aacute;metros para hacer la consulta
		Vector vec_ArgumentsValues=new Vector( _TAM_INICIAL );
		Vector vec_ArgumentsForQuery=new Vector( _TAM_INICIAL );
		GcqsQuerySystem 		querySystem						= null;
		Vector 							vec_Results 					= null;
		boolean 							booReturn 						= false;

		vec_ArgumentsForQuery.add(strElemen);
		vec_ArgumentsValues.addElement(vec_ArgumentsForQuery);

		try {
			Vector vec_Aux								= new Vector( _TAM_INICIAL );
			ResultSet rs									= null;

			querySystem = new GcqsQuerySystem(_METHOD_NAME2, vec_ArgumentsValues, _loUserId,_strUserName,
			_loProfileId,_strLanguage,_strCountry );

			querySystem.setConnection( conn);
			querySystem.execute();
			vec_Results=querySystem.getResults();

			// The element counts as used if any returned result set has CONTADOR greater than 0.
			// Every set is still visited after a match.
			int INTVEC_RESULT_SIZE = vec_Results.size();

			for (int i = 0; i < INTVEC_RESULT_SIZE; i++)
			{
				long loContador=0;

				vec_Aux.clear();
				vec_Aux					= (Vector)vec_Results.elementAt( i );
				rs						= (ResultSet)vec_Aux.elementAt( 1 );
				rs.next();

				// When index 0 of an entry is null, the counter stays 0, so that entry cannot mark
				// the element as used.
				if ( vec_Aux.elementAt( 0 ) != null )
				{
					loContador=rs.getLong("CONTADOR");
				}

				if (loContador>0)
				{
					booReturn = true;					
				}
			}
			rs.close();
		} finally {
			querySystem.closeStatements();
		}
		return booReturn;
	}
	
	//------------------------------------------------------------------------------------------------------------------------------------
	//				SECCION DE DATOS ESTATICOS PARA ESTA CLASE HELPER.
	// ----------------------------------------------------------------------------------------------------------------------------------
	
	//--	variables
	private static String _strUserName			= new String();
	private static String _strLanguage			= new String();
	private static String _strCountry				= new String();
	private static long 	_loUserId						= 0;
	private static long 	_loProfileId					= 0;
		
	//--	constantes
	/*nodo en el XML de configuraci&oacute;n donde se encuentran los datos
	 para hacer la llamada al sistema de consultas*/
	private static final String _NODE_QUERY_SYSTEM		= "ocen.sap.query_system_call";

    //	nombre de usuario
     	private static final String _NODE_USER_NAME			= "user_name";

	 /*c&oacute;digo del idioma del usuario que hace el llamado al sistema
	  de consultas.*/
       	private static final String _NODE_LANGUAGE			= "language_code";

	/*c&oacute;digo del pa&iacute;s del usuario que hace el llamado al sistema
	 de consultas.*/
     	private static final String _NODE_COUNTRY				= "country_code";

	/*Indetificador del usuario que hace al llamada al sistema de
	 consultas*/
      private static final String _NODE_USER_ID				= "user_id";

	/*Indetificador del perfil del usuario que hace al llamada al sistema de
	 consultas*/
     	private static final String _NODE_PROFILE_ID			= "profile_id";

  	//indicador del modulo (SAP) para el manejo de errores
  	private static final String _MODULO = "SAP";
	//tama&ntilde;o inicial de un vector
	private static final int _TAM_INICIAL=10;
	//nombres de las consultas para las llamadas al sistema de consultas:
	// _METHOD_NAME2 comprueba si un elemento virtual est&aacute; en uso en SAP,
	// _METHOD_NAME1 obtiene el id del elemento virtual a partir del arbol y del elemento
	private static final String
	_METHOD_NAME2="CENSAP_VIRTUAL_ELEMENT_USED_IN_SAP",
	_METHOD_NAME1="CENBDT_GET_IDELEMARBOL_FROM_ARBOL_VIRTUAL_ELEM";

	//llave de la base de datos.
	private static final String _CLASS_NAME = ( new CenSapVirtualTreeHelper() ).getClass().getName();
	//nombre de la base de datos.
	private static final String _DB_SAP	= "dbcensap";


}// end of class
