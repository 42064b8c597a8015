/*
 * Launches an external interface when a PT is closed, passing the OT id and a comment, and reports
 * whether the interface answered "0". The public method fills two parallel lists of values and
 * labels, hands them to CenBdiInterfaceLaunchHelper.launchInterface with the request header, and
 * then checks the first row of the output. Exactly one value equal to "0" gives true, one other
 * value gives false, and any other count throws CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;


public class CenOpePtccIntefazManPTClose
{
		/**
		 * Bundle key used both as the exception key and, through String_helper.format, as its
		 * message.
		 */
		private static final String _INTERFAZ_ERROR     = "ErrorCallingOpeWoClose";
	
		/**
		 * Initial capacity only; just two entries are ever added to each list.
		 */
		private static final int _ARRAY_SIZE         = 10;
		
		

		public static boolean lanzarInterfazPt(
									long loIdOt, 
									String strCodPT, 
									String strComentario,
									Connection conn, 
									CenRqHeaderData bdiHeader)
        
											throws BusinessRuleException
		{
				boolean lbReturn = false;
				// Values and labels must stay at matching positions: entry 0 pairs the OT id with
				// "id_ot", entry 1 pairs the text with "comentario".
				List inputArguments =  new ArrayList(_ARRAY_SIZE);
				List inputLabels = new ArrayList(_ARRAY_SIZE);
				List outputData = null;
				
				Log.getInstance().trace("INIT interfase OPERACION Cerrar OTs");
				
				// Llenar los parametros de entrada para la interfaz
				prepareInputParameters (inputArguments,inputLabels, loIdOt, 
										strCodPT, strComentario);

				// Lanzar la interfase
				Log.getInstance().trace("Interfaz OPE-MAN al cerrar el PT: "+strCodPT+" con codigo de OT: "+loIdOt);
	    		outputData = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader,
	    					CenOpeShared.getInterfManPtsClosed(), (ArrayList)inputArguments, (ArrayList)inputLabels);
				
	    // 		Procesar los data de retorno
	    		lbReturn = processReturnData(outputData);
	    		
	    		Log.getInstance().trace("END interfaz OPE-MAN al cerrar el PT.");
	    		
	    		return lbReturn;
		}
		
		
		/**
		 * Prepara los parametros y las etiquetas de entrada de la interfaz
		 */
		private static void prepareInputParameters (List inputParams, List inputLabels, long loIdOt, String strCodPT, String strComentario)
		{
				inputParams.add(new Long(loIdOt));
				
				// A null comment yields "PT: X Sin comentario" rather than appending the word
				// null.
				if ( strComentario == null )
				{
						inputParams.add("PT: "+strCodPT+" Sin comentario");
				}
				else
				{		
						inputParams.add("PT: "+strCodPT+" Comentarios: "+strComentario);
				}
						
				inputLabels.add("id_ot");
				inputLabels.add("comentario");
		}
		
		/**
		 * Procesa los data de salida y devuelve true si la interfaz retorna "0"
		 */
		private static boolean processReturnData(List outputData) throws CenBusinessRuleException
		{
				int intNumberOfOutputData = 0;
				List alTemp = null;
				boolean booReturn = false;
				String strAux = "0";				
		
				// Assumes the output holds at least one row and that it is an ArrayList; empty or
				// null output fails here with a runtime exception.
				alTemp =(ArrayList)outputData.get(0);
				intNumberOfOutputData = alTemp.size();

				if(intNumberOfOutputData != 1)
				{
					launchException(_INTERFAZ_ERROR);
				}
				else
				{
						// existe un data de salida
						if ( alTemp.get(0).equals(strAux))
						{
							booReturn = true;
						}
						Log.getInstance().trace("Resultado interfase OPE con MAN al cerrar el PT: "+booReturn);						
				}
				
				return booReturn;
		}
		
		
		
	/**
	 * Funcion para lanzar una excepcion de negocio con la llave indicada
	 */
	private static void launchException(
			String strKey)
	throws CenBusinessRuleException
	{
		String strMessage =
				String_helper.format(strKey, new Integer(0));
		CenBusinessRuleException e =
				new CenBusinessRuleException(-100, strKey, strMessage);
		throw e;
	}	
	
}
