/*
 * Builds the single data row that fills a card template. Each public method takes a pooled
 * connection, runs a named query through CenOpeQueryHelper with the given id, and copies columns
 * of the first returned record into a fixed-size Object array whose slot order is what the
 * template reads. Long text columns go through private wrap helpers that split on single spaces
 * and pack whole words into two to five lines of bounded length, each line in its own slot. The
 * responsible-person text gets a prefix chosen by esHidraulicas, which queries on the connection
 * carried in the request header, so it must run before the finally block returns that connection
 * to the pool. The result is a Vector holding that one row, and database and query-system errors
 * leave as BusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no instance state: every call builds its own connection, bundle and row, so one instance
 * can serve successive calls.
 */
public class CenOpeTarCoesZebra {
	/**
	 * Number of slots in the row built by obtainDataToClass; indexes 0 to 26 are all assigned, so
	 * adding a column means raising this count.
	 */
	private static final int _NUMBER_CODE = 27;
	/**
	 * Number of slots in the row built by obtainDataControlRoomToClass: 20 header slots plus five
	 * element groups of four slots, starting at 20, 24, 28, 32 and 36.
	 */
	private static final int _NUMBER_CODE_SC = 40;
	/**
	 * Properties node and key read to get the database profile name, which is passed to the pool
	 * both when taking and when freeing the connection.
	 */
	private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general";
	private static final String _CTE_DB = "dbProfileName";

	/**
	 * Fixed locale for the message bundle, so both public methods look up error texts, prefixes
	 * and card labels for es_ES.
	 */
	private  static final String _LANGUAGE_CODE = "es";
	private  static final String _COUNTRY_CODE = "ES";

	/**
	 * The catch blocks and the prefix and label helpers cast the loaded bundle to
	 * CenOpeResourceBundle to use its getString, including the form that takes message arguments.
	 */
	private static final String BUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Initial capacity of the Vector returned to callers, which only ever receives the one row.
	 */
	private static final int _INITIAL_SIZE = 10;

	/**
	 * Line limits for the wrap helpers: a word goes on a line only while the line length plus the
	 * word stays strictly below the limit, so a line holds at most the limit minus one characters,
	 * 68 for this value.
	 */
	private static final int    _SIZE_CODE_COMPLETE      =69;

	/**
	 * Narrower limits for the first line of some fields; for example, a first line bounded by 50
	 * holds at most 49 characters, trailing space included.
	 */
	private static final int    _SIZE_CODE_40_CARACT          =40;
	private static final int    _SIZE_CODE_50_CARACT          =50;
	private static final int    _SIZE_CODE_55_CARACT          =55;
	private static final int    _SIZE_CODE_65_CARACT          =65;
	private static final int    _SIZE_CODE_45_CARACT          =45;
	private static final int    _SIZE_CODE_59_CARACT          =59;

	/**
	 * Used both to split the text into words and to rejoin them; a run of spaces yields empty
	 * words that are appended with their own space, so "a  b" keeps its double space.
	 */
	private static final String DELIMITADOR    = " ";
	private static final String EMPTY_STRING  ="";

	/**
	 * Bundle keys of the prefix that getResponsableAlta and getResponsableAltaSc put before the
	 * responsible text, chosen by the result of esHidraulicas.
	 */
	private static final String COESVISTOBUENOENCARGADO="CoesVistobuenoEncargado";
	private static final String COESVISTOBUENOJEFETURNO="CoesVistobuenoJefeTurno";
	/**
	 * Bundle keys for the card label built by getCard0Literal.
	 */
	private static final String TARJETA0="CoesTarjeta0";
	private static final String TARJETA0BIS="CoesTarjeta0Bis";

	/**
	 * Middle part of the log line written in the SQLException handlers: timestamp, this marker,
	 * then the exception text.
	 */
	private static final String ERROR="]: Error [";

	// Métodos públicos--------------------------------------------------------------------
	/**
	 * Método para generar la lista con los datos de la tarjeta
	 *
	 */
	public List obtainDataToClass(String idTarjeta, String methodName , String numCard)
	throws BusinessRuleException{

		List lstDatosFinal = new ArrayList();
		ResourceBundle errorBundle = null;
		String sIdGrupo ="";
		String profileDb = null;
		isf.db.Pool refPool = null;
		Connection conn = null;
		List lstDatos = new ArrayList();
		List vecQS2 = new Vector(_INITIAL_SIZE);
		Object[][] obQueryValue = new Object[1][1];
		String strMethodName = methodName;
		CenRqHeaderData header = null;
		Iterator iterator = null;
		Object[] record = null;
		// Row handed to the template; each of its 27 slots is set to a String by the steps below,
		// with "" wherever the source column is null.
		Object[] objRow = new Object[_NUMBER_CODE];
		List vecQS = null;
		try{

			//Obtenemos informacia del fichero properties
			profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL, _CTE_DB);

			//Idioma y país fijos para el bundle de mensajes
			String language = _LANGUAGE_CODE;
			String country = _COUNTRY_CODE;
			// The bundle is loaded before the connection is requested, so the catch blocks can
			// format their message with it.
			errorBundle = ResourceBundle.getBundle(BUNDLECLASSNAME,new java.util.Locale(language,country));
			
			// Obtenemos el pool y la conexión
			refPool = isf.db.Pool.getInstance();
			// The connection is taken under this class's name and is freed in finally under the
			// same profile and name.
			conn =refPool.getConnection(profileDb,getClass().getName());
			conn.setAutoCommit(false);

			// The card id becomes the only query parameter; a non-numeric or null id throws
			// NumberFormatException, which no catch block here handles, though finally still frees
			// the connection.
			obQueryValue[0][0] = new Long(idTarjeta);
			// The header is built from the open connection and later gives esHidraulicas that same
			// connection, so it is only usable until finally frees it.
			header = CenOpeReportHelper.generateRQ(conn);

			// Element 0 of the returned list is read as the list of records of the query.
			vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue,strMethodName,header,conn);
			// A null result or an empty record list is only logged; lstDatos then stays empty, and
			// the next() below throws NoSuchElementException, which propagates past the catch
			// blocks.
			if (vecQS == null){
				Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
			} else {

				lstDatos  = (List)vecQS.get(0);
				if (lstDatos.isEmpty()){
					Log.getInstance().detail("No se han encontrado datos para introducir en la plantilla. Asegurese de que la query " + strMethodName + " para la tarjeta: " + idTarjeta + " es correcta y devuelve datos.");
				}
			}
			//Rellenamos el array con la informacion obtenida
			iterator =  lstDatos.iterator();
			// Only the first record is used and any further records are ignored; it must have at
			// least 14 columns, since indexes 0 to 13 are read.
			record = (Object[])iterator.next();


			// Column 0 is not copied into the row; it is the group id passed to esHidraulicas to
			// choose the prefix of slots 19 and 20.
			if (record[0] != null)
				sIdGrupo=record[0].toString();
			else
				sIdGrupo="";

			// Slot layout: column 1 to slot 0, 2 to 1-2, 3 to 3-4, 4 to 5-7, 5 to 8-10, 6 to
			// 11-13, 7 to 14, 8 to 15, 9 to 16-18, 10 to 19-20, 11 to 21, 12 to 22, 13 to 23-26.
			if (record[1] != null)
				objRow[0]=record[1].toString();
			else
				objRow[0]="";


			//NOM_GRUPO_AG
			getCodesNomGrupo( record, objRow);

			//NOM_SISTEMA
			getCodesNomSistema(record, objRow);
			
			//NOM_EQUIPO
			getCodeNomEquipo(record, objRow);
			

			//NOM_ELEMENTO
			getNomElemento(record, objRow);
			

			getPosicionEstado(record, objRow);
	
			if (record[7] != null)
				objRow[14]=record[7].toString();
			else
				objRow[14]= "";

			if (record[8] != null)
				objRow[15]=record[8].toString();
			else
				objRow[15]= "";
			
			getObservaciones( record, objRow);
	
			// Runs a second query on the header's connection, so it can throw SQLException or
			// GcqsQuerySystemException, which the catch blocks below turn into
			// BusinessRuleException.
			getResponsableAlta( errorBundle,sIdGrupo,header,record,objRow );

			if (record[11] !=null)
				objRow[21]=record[11].toString();
			else
				objRow[21]= "";

		
			if (record[12] !=null)
				objRow[22]=record[12].toString();
			else
				objRow[22]= "";
	
			getInstruccion(record, objRow);
			
			// The Vector holds exactly one element, the row at index 0, and callers receive it
			// through the List return type.
			vecQS2.add(0,objRow);
			lstDatosFinal =  (Vector)vecQS2;
		}
		catch(SQLException e){

			// Each handler logs the exception with a timestamp and rethrows it as
			// BusinessRuleException with code -100, using the ErrorWhileOperatingDatabase message
			// with the exception text as its argument.
			Object[] errores = { e.toString() };
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			//Se produce al realizar operaciones en Base de Datos
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores) , -100L);
		}
		catch(InvalidRequest e){

			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString() };
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores) , -100L);

		}
		catch(GcqsQuerySystemException e){

			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString() };
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores) , -100L);
		}
		finally{
			// The connection goes back to the pool on every path, including the exceptions thrown
			// by the catch blocks and those that are not caught here.
			if (conn!=null)
			{
				refPool.freeConnection(profileDb,getClass().getName(),conn);
				conn=null;
			}
		}
		return lstDatosFinal;
	
	}
	
	
	/**
	 * Builds the 40-slot control-room row for idCoes: the first record of result list 0 fills
	 * slots 0 to 19, and up to five records of result list 1, chosen by numCard, fill the element
	 * groups in slots 20 to 39, so card n shows elements 5n-4 to 5n.
	 */
	public List obtainDataControlRoomToClass(String idCoes, String methodName , String numCard)
	throws BusinessRuleException{

		List lstDatosFinal = new ArrayList();
		ResourceBundle errorBundle = null;
		String sIdGrupo ="";
		String profileDb = null;
		isf.db.Pool refPool = null;
		Connection conn = null;
		List lstDatos = new ArrayList();
		List lstDatosElement = new ArrayList();
		List vecQS2 = new Vector(_INITIAL_SIZE);
		// Two parameter rows, both holding idCoes; the results are then read as two lists, header
		// records at index 0 and element records at index 1.
		Object[][] obQueryValue = new Object[2][1];
		String strMethodName = methodName;
		CenRqHeaderData header = null;
		Iterator iterator = null;
		Object[] record = null;
		Object[] objRow = new Object[_NUMBER_CODE_SC];
		List vecQS = null;
		//Registro del elemento en curso
		Object[] recordElem = null;
		// numCard is parsed before the try, so a non-numeric value throws NumberFormatException
		// before any connection is taken; getCard0Literal parses it again.
		int iCall = Integer.parseInt(numCard);
		int iNum = 0;
		try{

			//Obtenemos informacia del fichero properties
			profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL, _CTE_DB);

			//Idioma y país fijos para el bundle de mensajes
			String language = _LANGUAGE_CODE;
			String country = _COUNTRY_CODE;
			errorBundle = ResourceBundle.getBundle(BUNDLECLASSNAME,new java.util.Locale(language,country));
			
			// Obtenemos el pool y la conexión
			refPool = isf.db.Pool.getInstance();
			conn =refPool.getConnection(profileDb,getClass().getName());
			conn.setAutoCommit(false);

			obQueryValue[0][0] = new Long(idCoes);
			obQueryValue[1][0] = new Long(idCoes);
			header = CenOpeReportHelper.generateRQ(conn);

			vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue,strMethodName,header,conn);
			if (vecQS == null){
				Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
			} else {

				lstDatos  = (List)vecQS.get(0);
				if (lstDatos.isEmpty()){
					Log.getInstance().detail("No se han encontrado datos para introducir en la plantilla. Asegurese de que la query " + strMethodName + " para la COES: " + idCoes + ", es correcta y devuelve datos.");
				}
			}
			//Rellenamos el array con la informacion obtenida
			iterator =  lstDatos.iterator();
			// As in obtainDataToClass, an empty list makes this next() throw, and only the first
			// record is read; here columns 0 to 10 are used.
			record = (Object[])iterator.next();


			// Column 0 is the group id for esHidraulicas, not a slot. Slot layout: column 1 to
			// slot 0, 2 to 1-2, 3 to 3-4, 4 to 5-7, 5 to 8, card label to 9, 6 to 10, 7 to 11-15,
			// 8 to 16-17, 9 to 18, 10 to 19.
			if (record[0] != null)
				sIdGrupo=record[0].toString();
			else
				sIdGrupo="";

			if (record[1] != null)
				objRow[0]=record[1].toString();
			else
				objRow[0]="";


			//NOM_GRUPO_AG
			getCodesNomGrupo( record, objRow);

			//NOM_SISTEMA
			getCodesNomSistema(record, objRow);
			
			//NOM_EQUIPO
			getCodeNomEquipo(record, objRow);
			
			if (record[5] != null)
				objRow[8]=record[5].toString();
			else
				objRow[8]= "";
			
			// Slot 9 holds the card label derived from numCard; for example, "1" gives the
			// TARJETA0 text.
			objRow[9]= getCard0Literal(numCard, errorBundle);
			if (record[6] != null)
				objRow[10]=record[6].toString();
			else
				objRow[10]= "";
	
			getInstruccionSc(record, objRow);
	
			getResponsableAltaSc( errorBundle,sIdGrupo,header,record,objRow );
			
			if (record[9] != null)
				objRow[18]=record[9].toString();
			else
				objRow[18]= "";
			
			if (record[10] != null)
				objRow[19]=record[10].toString();
			else
				objRow[19]= "";
			
			// Result list 1 holds the element records; each record supplies columns 0 to 2 for one
			// group of four slots.
			lstDatosElement  = (List)vecQS.get(1);
			// When the element list is empty, slots 20 to 39 are left null, since the blanking
			// loop below runs only inside this branch.
			if (!lstDatosElement .isEmpty())
			{
				iterator =  lstDatosElement.iterator();
				// All element slots are blanked first, so groups with no matching element show ""
				// instead of null.
				for (int i=20 ; i < objRow.length ; i++)
					objRow[i] = "";
				if (iterator.hasNext())
				{
					recordElem = (Object[])iterator.next();
					// Cada tarjeta muestra 5 elementos: se avanza hasta los de la tarjeta solicitada
					if (iCall > 1)
					{
						// iNum counts the elements on earlier cards: for numCard 3 it is 10, so
						// after the first next() the loop advances ten times more and recordElem
						// is element 11, the first of card 3. If the list runs out sooner,
						// recordElem stays on the last element, which then fills group one alone.
						// A numCard of 1 or less skips nothing.
						iNum = (iCall-1)*5;
						for (int i=0; i < iNum; i++)
							if (iterator.hasNext())
							   recordElem = (Object[])iterator.next();
					}
					// Group one: column 0 to slot 20, column 1 wrapped into 21 and 22 by
					// getElementoSC, column 2 to slot 23; groups two to five repeat this at steps
					// of four slots.
					if (recordElem[0] != null)
					{
						objRow[20]=recordElem[0].toString();
					}
					else 
						objRow[20]= "";
					
					getElementoSC(recordElem, objRow,1);
					
					
					if (recordElem[2] != null)
					{
						objRow[23]=recordElem[2].toString();
					}
					else 
						objRow[23]= "";
					
					// Each further group is filled only if another element remains, so a card with
					// fewer than five elements keeps the remaining groups blank.
					if (iterator.hasNext())
					{
						recordElem = (Object[])iterator.next();
						if (recordElem[0] != null)
						{
							objRow[24]=recordElem[0].toString();
						}
						else 
							objRow[24]= "";
						
						getElementoSC(recordElem, objRow,2);
						
						
						if (recordElem[2] != null)
						{
							objRow[27]=recordElem[2].toString();
						}
						else 
							objRow[27]= "";
					}
					if (iterator.hasNext())
					{
						recordElem = (Object[])iterator.next();
						if (recordElem[0] != null)
						{
							objRow[28]=recordElem[0].toString();
						}
						else 
							objRow[28]= "";
						
						getElementoSC(recordElem, objRow,3);
						
						
						if (recordElem[2] != null)
						{
							objRow[31]=recordElem[2].toString();
						}
						else 
							objRow[31]= "";
					}
					if (iterator.hasNext())
					{
						recordElem = (Object[])iterator.next();
						if (recordElem[0] != null)
						{
							objRow[32]=recordElem[0].toString();
						}
						else 
							objRow[32]= "";
						
						getElementoSC(recordElem, objRow,4);
						
						
						if (recordElem[2] != null)
						{
							objRow[35]=recordElem[2].toString();
						}
						else 
							objRow[35]= "";
					}
					if (iterator.hasNext())
					{
						recordElem = (Object[])iterator.next();
						if (recordElem[0] != null)
						{
							objRow[36]=recordElem[0].toString();
						}
						else 
							objRow[36]= "";
						
						getElementoSC(recordElem, objRow,5);
						
						
						if (recordElem[2] != null)
						{
							objRow[39]=recordElem[2].toString();
						}
						else 
							objRow[39]= "";
					}
				}
			}
			
			vecQS2.add(0,objRow);
			lstDatosFinal =  (Vector)vecQS2;
		}
		catch(SQLException e){

			Object[] errores = { e.toString() };
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			//Se produce al realizar operaciones en Base de Datos
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores) , -100L);
		}
		catch(InvalidRequest e){

			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString() };
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores) , -100L);

		}
		catch(GcqsQuerySystemException e){

			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = { e.toString() };
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores) , -100L);
		}
		finally{
			// conn is non-null only after getConnection has returned, so a failure before that
			// frees nothing.
			if (conn!=null)
			{
				refPool.freeConnection(profileDb,getClass().getName(),conn);
				conn=null;
			}
		}
		return lstDatosFinal;
	
	}


	/**
	 * Puts the bundle prefix (COESVISTOBUENOENCARGADO when esHidraulicas is true for the group,
	 * COESVISTOBUENOJEFETURNO otherwise), a space, then column 10 into two lines of at most 68
	 * characters in slots 19 and 20. A null column 10 blanks both slots and skips the extra query.
	 */
	private void getResponsableAlta(ResourceBundle errorBundle,String sIdGrupo,CenRqHeaderData header,Object[] record,Object[] objRow)
	throws GcqsQuerySystemException,SQLException,CenBusinessRuleException{

		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;

		String [] bufTo = null;
	

		
		if (record[10] != null){
			if (esHidraulicas(sIdGrupo,header))
				sCadena3.append(((CenOpeResourceBundle)errorBundle).getString(COESVISTOBUENOENCARGADO));
			else
				sCadena3.append(((CenOpeResourceBundle)errorBundle).getString(COESVISTOBUENOJEFETURNO));
			sCadena3=sCadena3.append(DELIMITADOR);
			cadenaCompleta = sCadena3 .toString()+ record[10].toString();
			// Prefix and text are split together, so the words of the prefix are packed like any
			// other word.
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				// Once a word has been placed on line two, line one is marked full, so later short
				// words never go back to line one and word order is kept.
				if ((!sCadenaFull)&&(sCadena.length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadena.append(bufTo[i]);
					// A space follows a word only if more words remain and it still fits, so a
					// line can end with a trailing space when the next word moved down.
					if ((((i+1)<bufTo.length))&&(sCadena.length()+1<_SIZE_CODE_COMPLETE))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else{
					// Words that fit on neither line are dropped with no marker, and once line two
					// is closed every later word is dropped too.
					sCadena2Full=true;
				}
			}
			objRow[19]=sCadena.toString();
			objRow[20]=sCadena2.toString();
		}
		else
		{
			objRow[19]="";
			objRow[20]="";
		}
	}
	
	/**
	 * Same packing as getResponsableAlta, but reads column 8 and writes slots 16 and 17 of the
	 * control-room row.
	 */
	private void getResponsableAltaSc(ResourceBundle errorBundle,String sIdGrupo,CenRqHeaderData header,Object[] record,Object[] objRow)
	throws GcqsQuerySystemException,SQLException,CenBusinessRuleException{

		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;

		String [] bufTo = null;
	

		
		if (record[8] != null){
			if (esHidraulicas(sIdGrupo,header))
				sCadena3.append(((CenOpeResourceBundle)errorBundle).getString(COESVISTOBUENOENCARGADO));
			else
				sCadena3.append(((CenOpeResourceBundle)errorBundle).getString(COESVISTOBUENOJEFETURNO));
			sCadena3=sCadena3.append(DELIMITADOR);
			cadenaCompleta = sCadena3 .toString()+ record[8].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else{
					sCadena2Full=true;
				}
			}
			objRow[16]=sCadena.toString();
			objRow[17]=sCadena2.toString();
		}
		else
		{
			objRow[16]="";
			objRow[17]="";
		}
	}
	
	/**
	 * Wraps column 1 of an element record into two lines of at most 39 characters each; row 1 to 5
	 * selects the slot pair 21-22, 25-26, 29-30, 33-34 or 37-38, and any other value falls back to
	 * the first pair.
	 */
	private void getElementoSC	(Object[] record, Object[] objRow,int row)
	{
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;

		String [] bufTo = null;
		int iSlotLine1,iSlotLine2;
		switch (row) {
		 	case 1:
		 		iSlotLine1 = 21;
		 		iSlotLine2 = 22;
		 		break;
		 	case 2:
		 		iSlotLine1 = 25;
		 		iSlotLine2 = 26;
		 		break;
		 	case 3:
		 		iSlotLine1 = 29;
		 		iSlotLine2 = 30;
		 		break;
		 	case 4:
		 		iSlotLine1 = 33;
		 		iSlotLine2 = 34;
		 		break;
		 	case 5:
		 		iSlotLine1 = 37;
		 		iSlotLine2 = 38;
		 		break;	
		 	default: iSlotLine1 = 21; iSlotLine2 = 22;
		}
		
		if (record[1] != null)
		{
		 	cadenaCompleta = record[1].toString();
		 	bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				// For example, "alpha beta" gives 0+5<40 for "alpha", a space since 6<40, then
				// 6+4<40 for "beta", so line one is "alpha beta" and line two stays empty.
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_40_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_40_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_40_CARACT)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_40_CARACT))
						sCadena2=sCadena2.append(DELIMITADOR);
				}
				else sCadena2Full=true;
			}
			objRow[iSlotLine1] = sCadena.toString();
			objRow[iSlotLine2] = sCadena2.toString();
		}
		else
		{
			objRow[iSlotLine1] = "";
			objRow[iSlotLine2] = "";
		}
	}
	
	


	/**
	 * Wraps column 9 into three lines for slots 16 to 18: the first is bounded by 45 and the other
	 * two by 59, so they hold at most 44, 58 and 58 characters, and words beyond the third line
	 * are dropped.
	 */
	private void getObservaciones(Object[] record, Object[] objRow){
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		String [] bufTo = null;

		if (record[9] != null){
			cadenaCompleta = record[9].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.length()+bufTo[i].length()<_SIZE_CODE_45_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.length()+1<_SIZE_CODE_45_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.length()+bufTo[i].length()<_SIZE_CODE_59_CARACT)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.length()+1<_SIZE_CODE_59_CARACT))
						sCadena2=sCadena2.append(DELIMITADOR);

				}
				else if ((!sCadena3Full)&&(sCadena3.length()+bufTo[i].length()<_SIZE_CODE_59_CARACT)){
					// Placing a word on line three closes line two, in the same way that line two
					// closes line one.
					sCadena2Full=true;
					sCadena3.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena3.length()+1<_SIZE_CODE_59_CARACT))
						sCadena3=sCadena3.append(DELIMITADOR);

				}else{
					sCadena3Full=true;
				}
			}
			objRow[16]=sCadena.toString();
			objRow[17]=sCadena2.toString();
			objRow[18]=sCadena3.toString();
		}
		else
		{
			objRow[16]="";
			objRow[17]="";
			objRow[18]="";
		}
	}
	
	/**
	 * Wraps column 13 into four lines for slots 23 to 26 with limits 45, 59, 59 and 69; as in the
	 * other helpers, each line is closed for good once a later line receives a word.
	 */
	private void getInstruccion(Object[] record, Object[] objRow){

		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		StringBuffer  sCadena4 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		boolean sCadena4Full = false;
		String [] bufTo = null;

		if (record[13] != null){
			cadenaCompleta = record[13].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.length()+bufTo[i].length()<_SIZE_CODE_45_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.length()+1<_SIZE_CODE_45_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.length()+bufTo[i].length()<_SIZE_CODE_59_CARACT)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.length()+1<_SIZE_CODE_59_CARACT))
						sCadena2=sCadena2.append(DELIMITADOR);

				}
				else if ((!sCadena3Full)&&(sCadena3.length()+bufTo[i].length()<_SIZE_CODE_59_CARACT)){
					sCadena2Full=true;
					sCadena3.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena3.length()+1<_SIZE_CODE_59_CARACT))
						sCadena3=sCadena3.append(DELIMITADOR);

				}
				else if ((!sCadena4Full)&&(sCadena4.length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadena3Full=true;
					sCadena4.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena4.length()+1<_SIZE_CODE_COMPLETE))
						sCadena4=sCadena4.append(DELIMITADOR);

				}else{
					sCadena4Full=true;
				}
			}
			objRow[23]=sCadena.toString();
			objRow[24]=sCadena2.toString();
			objRow[25]=sCadena3.toString();
			objRow[26]=sCadena4.toString();
		}
		else
		{
			objRow[23]="";
			objRow[24]="";
			objRow[25]="";
			objRow[26]="";
		}
	}
	

	/**
	 * Wraps column 6 into slots 11 to 13 with limits 45, 69 and 69.
	 */
	private void getPosicionEstado(Object[] record, Object[] objRow){
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		String [] bufTo = null;

		if (record[6] != null){
			cadenaCompleta = record[6].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_45_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_45_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else if ((!sCadena3Full)&&(sCadena3.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadena2Full=true;
					sCadena3.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena3.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena3=sCadena3.append(DELIMITADOR);
				}
				else sCadena3Full=true;
				
			}
			objRow[11]=sCadena.toString();
			objRow[12]=sCadena2.toString();
			objRow[13]=sCadena3.toString();
		}
		else
		{
			objRow[11]="";
			objRow[12]="";
			objRow[13]="";
		}
	}


	/**
	 * Wraps column 5 into slots 8 to 10 with limits 50, 69 and 69.
	 */
	private void getNomElemento(Object[] record, Object[] objRow){
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		String [] bufTo = null;

		if (record[5] != null){
			cadenaCompleta = record[5].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_50_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_50_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else if ((!sCadena3Full)&&(sCadena3.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadena2Full=true;
					sCadena3.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena3.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena3=sCadena3.append(DELIMITADOR);
				}
				else sCadena3Full=true;
								
			}
			objRow[8]=sCadena.toString();
			objRow[9]=sCadena2.toString();
			objRow[10]=sCadena3.toString();
		}
		else
		{
			objRow[8]="";
			objRow[9]="";
			objRow[10]="";
		}
	}

	/**
	 * Wraps column 4 into slots 5 to 7 with the same 50, 69 and 69 limits as getNomElemento; only
	 * the column and the slots differ.
	 */
	private void getCodeNomEquipo(Object[] record, Object[] objRow){
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		String [] bufTo = null;

		if (record[4] != null){
			cadenaCompleta = record[4].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_50_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_50_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else if ((!sCadena3Full)&&(sCadena3.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadena2Full=true;
					sCadena3.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena3.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena3=sCadena3.append(DELIMITADOR);
				}
				else sCadena3Full=true;
								
			}
			objRow[5]=sCadena.toString();
			objRow[6]=sCadena2.toString();
			objRow[7]=sCadena3.toString();
		}
		else
		{
			objRow[5]="";
			objRow[6]="";
			objRow[7]="";
		}
	}
	
	/**
	 * Wraps column 3 into slots 3 and 4 with limits 55 and 69; words past line two are dropped.
	 */
	private void getCodesNomSistema(Object[] record, Object[] objRow){
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;

		String [] bufTo = null;

		if (record[3] != null){
			cadenaCompleta = record[3].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_55_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_55_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else{
					sCadena2Full=true;
				}
			}
			objRow[3]=sCadena.toString();
			objRow[4]=sCadena2.toString();
		}
		else
		{
			objRow[3]="";
			objRow[4]="";
		}
	}
	

	/**
	 * Wraps column 2 into slots 1 and 2 with limits 50 and 69; words past line two are dropped.
	 */
	private void getCodesNomGrupo(Object[] record, Object[] objRow){
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;

		String [] bufTo = null;

		if (record[2] != null){
			cadenaCompleta = record[2].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				// Example with words of 30, 25 and 10 characters: the first gives 0+30<50 plus a
				// space (31); the second gives 31+25=56, not below 50, so it opens line two at 25
				// plus a space (26) and closes line one; the third gives 26+10=36<69 with no
				// space, as it is the last word. Line one has 31 characters including a trailing
				// space, and line two has 36.
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_50_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_50_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_COMPLETE)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_COMPLETE))
						sCadena2=sCadena2.append(DELIMITADOR);

				}else{
					sCadena2Full=true;
				}
			}
			objRow[1]=sCadena.toString();
			objRow[2]=sCadena2.toString();
		}
		else
		{
			objRow[1]="";
			objRow[2]="";
		}
	}
	
	//Determina el ámbito de operación de la coes
	private boolean esHidraulicas(String strIdNodo,CenRqHeaderData rqHeaderData) throws GcqsQuerySystemException,SQLException,CenBusinessRuleException{

	
		// Starts false and turns true if any returned row's ID_SECUENCIAL_ELEMENTOS equals
		// CenOpeShared.getIdNodoHidraulica(); an empty result list gives false.
		boolean booEs = false;
		String strMethod = "CENOPE_MET_BDI_OBT_AREA";
		GcqsQuerySystem querySystem = null;
		List vecArgList = new Vector(10);
		List vecArgs = new Vector(10);
		List vecResults = new Vector();
		List vecAux = new Vector(10);
		ResultSet rs = null;

		// Uses the caller's connection from the header and does not free it; giving it back to the
		// pool remains with the method that took it.
		Connection conn = rqHeaderData.getConn();

		// A single argument set of "1", the node id and "1", wrapped in the outer list that is
		// passed to GcqsQuerySystem.
		vecArgs.add("1");
		vecArgs.add(strIdNodo);
		vecArgs.add("1");

		vecArgList.add(vecArgs);

		try{
			// The language and country codes come from the header, not from the fixed es_ES locale
			// used for the bundle.
			querySystem = new GcqsQuerySystem(strMethod,(Vector)vecArgList,0,null,0,rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();
			if (!vecResults.isEmpty())
			{
				// Only the first result entry is read, and within it element 1 is taken as the
				// ResultSet.
				vecAux = (Vector)vecResults.get(0);
				rs = (ResultSet)vecAux.get(1);
				// Every row is read even after a match, since the outcome depends only on whether
				// some row matches.
				while (rs.next()){
					if(rs.getString("ID_SECUENCIAL_ELEMENTOS").equals(CenOpeShared.getIdNodoHidraulica()))
						booEs=true;
				}
			}
		}
		finally{
			// Statements are closed before the ResultSet, and both closes run even when execute or
			// the row loop throws.
			if (querySystem !=null)
				querySystem.closeStatements();
			if (rs!=null)
				rs.close();
		}
		return booEs;
	}
	
	/**
	 * Label for card number sCall: "1" gives the TARJETA0 text, "2" the TARJETA0BIS text, and any
	 * other number the TARJETA0BIS text plus a space and sCall minus 2; for example, "4" gives
	 * that text followed by " 2".
	 */
	private String getCard0Literal(String sCall,ResourceBundle errorBundle )
	throws GcqsQuerySystemException,SQLException,CenBusinessRuleException{
		// The value is parsed first, so a non-numeric value throws NumberFormatException before
		// any branch; the parsed number is used only in the last branch.
		int iCall = Integer.parseInt(sCall);
		String sLiteral = ""; 
		if ( sCall.equals("1"))
			sLiteral = ((CenOpeResourceBundle)errorBundle).getString(TARJETA0);
		else  if ( sCall.equals("2"))
			sLiteral = ((CenOpeResourceBundle)errorBundle).getString(TARJETA0BIS);
		else
			sLiteral = ((CenOpeResourceBundle)errorBundle).getString(TARJETA0BIS) +" "+ (iCall-2);
		return sLiteral;
	}
	
	/**
	 * Wraps column 7 into five lines for slots 11 to 15. The first line is bounded by 55 (at most
	 * 54 characters) and the rest by 65, and text that overflows line five is marked with an
	 * ellipsis instead of being dropped silently.
	 */
	private void getInstruccionSc(Object[] record, Object[] objRow){
		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		boolean sCadena4Full = false;
		boolean sCadena5Full = false;
		String cadenaCompleta = EMPTY_STRING;
		StringBuffer  sCadena = new StringBuffer();
		StringBuffer  sCadena2 = new StringBuffer();
		StringBuffer  sCadena3 = new StringBuffer();
		StringBuffer  sCadena4 = new StringBuffer();
		StringBuffer  sCadena5 = new StringBuffer();
		String [] bufTo = null;

		if (record[7] != null){
			cadenaCompleta = record[7].toString();
			bufTo = cadenaCompleta.split(DELIMITADOR);
			for (int i=0; i<bufTo.length;i++){
				// The cascade works as in the other helpers: placing a word on line n+1 closes
				// line n, so no later word returns to an earlier line.
				if ((!sCadenaFull)&&(sCadena.toString().length()+bufTo[i].length()<_SIZE_CODE_55_CARACT)){
					sCadena.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena.toString().length()+1<_SIZE_CODE_55_CARACT))
						sCadena=sCadena.append(DELIMITADOR);

				}
				else if ((!sCadena2Full)&&(sCadena2.toString().length()+bufTo[i].length()<_SIZE_CODE_65_CARACT)){
					sCadenaFull=true;
					sCadena2.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena2.toString().length()+1<_SIZE_CODE_65_CARACT))
						sCadena2=sCadena2.append(DELIMITADOR);

				}
				else if ((!sCadena3Full)&&(sCadena3.toString().length()+bufTo[i].length()<_SIZE_CODE_65_CARACT)){
					sCadena2Full=true;
					sCadena3.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena3.toString().length()+1<_SIZE_CODE_65_CARACT))
						sCadena3=sCadena3.append(DELIMITADOR);

				}
				else if ((!sCadena4Full)&&(sCadena4.toString().length()+bufTo[i].length()<_SIZE_CODE_65_CARACT)){
					sCadena3Full=true;
					sCadena4.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena4.toString().length()+1<_SIZE_CODE_65_CARACT))
						sCadena4=sCadena4.append(DELIMITADOR);
				
				}
				else if ((!sCadena5Full)&&(sCadena5.toString().length()+bufTo[i].length()<_SIZE_CODE_65_CARACT)){
					sCadena4Full=true;
					sCadena5.append(bufTo[i]);
					if ((((i+1)<bufTo.length))&&(sCadena5.toString().length()+1<_SIZE_CODE_65_CARACT))
						sCadena5=sCadena5.append(DELIMITADOR);
				}
				else 
				{
					//Si entramos en esta zona es porque el texto no cabe en las cinco líneas,
					// por lo que le ponemos los puntos suspensivos(...)
					sCadena5Full=true;
					// Ellipsis rule: once a word fits in none of the five lines, the last three
					// characters of line five are replaced by "...". For example, "abc def"
					// becomes "abc ...". Later words that also overflow land here again, and each
					// time they delete the previous "..." and append it once more. The result
					// therefore ends in a single ellipsis. If line five holds fewer than three
					// characters, all of it is replaced.
					sCadena5.delete(Math.max(0, sCadena5.length()-3),sCadena5.length());
					sCadena5.append("...");
				}
				
								
			}
			objRow[11]=sCadena.toString();
			objRow[12]=sCadena2.toString();
			objRow[13]=sCadena3.toString();
			objRow[14]=sCadena4.toString();
			objRow[15]=sCadena5.toString();
		}
		else
		{
			objRow[11]="";
			objRow[12]="";
			objRow[13]="";
			objRow[14]="";
			objRow[15]="";
		}
	}
	
}
