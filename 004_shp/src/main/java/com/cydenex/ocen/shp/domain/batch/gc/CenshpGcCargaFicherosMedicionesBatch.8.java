package com.cydenex.ocen.shp.domain.batch.gc;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds semicolon-separated measurement files from query rows grouped by gas day. Each file is
 * written to java.io.tmpdir, sent to a remote host, and then removed.
 */
public class CenshpGcCargaFicherosMedicionesBatch {

	private static Log log = Log.getInstance ();

	private static String strCTEDEFINITIVA ="";

	private static String strCTETIPOINFRAESTRUCTURA ="";

	private static String strCTETIPOCLIENTE ="";

	private static String strCTETIPOPUNTOCONEX ="";

	private static String strCTECODIGOMTD ="";

	private static String strCTECODIGOMET ="";

	private static String strCTESENDFILEUSUARIO ="";

	private static String strCTESENDFILEPASSWORD ="";

	private static String strCTESENDFILEPUERTO =null;

	private static String strCTESENDFILEHOST ="";

	private static String strCTESENDFILERUTA ="";

	private static String strCTESENDMLIUSUARIO ="";

	private static String strCTESENDMLIPASSWORD ="";

	private static String strCTESENDMLIPUERTO =null;

	private static String strCTESENDMLIHOST ="";

	private static String strCTESENDMLIRUTA = "";



	/**
	 * Writes the transit input file. The result must hold DIADEGAS, SUJETO, CONTRATO and ENERGIA.
	 * The result and the connection stay owned by the caller and are not closed here.
	 */
	private void createFicheroEntradaTrans(ResultSet result,Connection conn, ResourceBundle errorBundle) throws BusinessRuleException {
		
		// DATOS FICHERO
        String strDiadeGas ="";
        String strSujeto = "";
        String strContrato = "";
        String strAux = "";
        double dEnergia = 0.0;
        String strNameFile = "";
        String sDateFormat = "";
        String sDateFormatNameFile = "";
        boolean booprimeraVez = true;
        java.util.Date datdiaGas2 = null;
        String strDiaGasAnt = "";
        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");
        String sDateFormatDiaGas = "";
        Vector vDatosMaestrosPosicion = new Vector();
        Vector vDatosMaestrosInfra = new Vector();
        String strwhere = "";
        
        // formato decimal.
		String pattern = "###";
		// The "###" pattern prints whole numbers with no grouping, rounding half to even. 1234.5
		// becomes "1234", 1235.5 becomes "1236", and -12.4 becomes "-12".
		DecimalFormat myFormatter = new DecimalFormat(pattern);

		try{
			log.trace("<-- Begin createFicheroEntradaTrans() -->");
			
	         //********************* COMIENZO ESCRITURA FICERO GAS ***************************
	         //Obtenemos la hora actual.
	         Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
	         
	         //Convertimos el formato.
	         SimpleDateFormat formatter = new SimpleDateFormat ("yyyy;MM;dd;HH;mm;ss");
	         sDateFormat = formatter.format(tsDateActual);
	         
	         //Para nombrar el fichero.
	         formatter = new SimpleDateFormat ("yyyyMMdd.HHmmss");
	         sDateFormatNameFile = formatter.format(tsDateActual);
         
	         //Creamos el fichero Red
	         StringBuffer strbfileEntradaRedTrans = new StringBuffer();
	         
	         //Cabecera (Codigo, Fecha).
	         strbfileEntradaRedTrans.append(strCTECODIGOMET);
	         // The header is two lines: the code followed by ";", then the current time as
	         // yyyy;MM;dd;HH;mm;ss;.
	         strbfileEntradaRedTrans.append(";");
	         strbfileEntradaRedTrans.append ("\n");
	         strbfileEntradaRedTrans.append(sDateFormat);
	         strbfileEntradaRedTrans.append(";");
	         strbfileEntradaRedTrans.append ("\n");
	         
	         CenshpGcDatosMaestros pDatosMaestros = null;
	         while (result.next()){
	         	strDiadeGas = result.getString("DIADEGAS");
	        	strSujeto = result.getString("SUJETO");
	        	strContrato = result.getString("CONTRATO");
	        	// getDouble returns 0 for a SQL NULL, so a missing energy is written as "0".
	        	dEnergia = new Double(result.getDouble("ENERGIA"));
	        	Log.getInstance().trace ("SUJETO "+strSujeto+" CONTRATO "+strContrato+" ENERGIA "+dEnergia);
	        	
	        	// DIADEGAS must be yyyy-MM-dd. A null or malformed value throws here and aborts
	        	// the whole file. Rows must arrive ordered by gas day, or the same day opens more
	        	// than one block.
	        	datdiaGas2 = dat2.parse(strDiadeGas);
				sDateFormatDiaGas = dat.format(datdiaGas2);
				// dat already formats with '-', so this turns the day into dd/MM/yyyy.
				sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');
				//Diferentes dias de gas
				if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!booprimeraVez)){
			 		strbfileEntradaRedTrans.append ("&");
			 		strbfileEntradaRedTrans.append ("\n");
		        	strbfileEntradaRedTrans.append(sDateFormatDiaGas);
			 		strbfileEntradaRedTrans.append(";");
			 		strbfileEntradaRedTrans.append ("\n");
		 		}
				//Primera vez.
				if (booprimeraVez){
					strbfileEntradaRedTrans.append(sDateFormatDiaGas);
			 		strbfileEntradaRedTrans.append(";");
			 		strbfileEntradaRedTrans.append ("\n");
				}
				strDiaGasAnt = sDateFormatDiaGas;
				booprimeraVez = false;
				
				//***************************** COMIENZO CODIGO DISPLAY PUNTO ******************************************//
				strwhere = " CENSHP_GC_DATOS_MAESTROS.TIPO = '"+strCTETIPOPUNTOCONEX+"' AND" +
						" CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS = (SELECT PUNTO FROM " +
						" CENSHP_GC_DATOS_MAESTROS DM WHERE DM.CODIGO = '"+(strContrato == null ? null : strContrato.replace("'", "''"))+"' AND " +
						" (DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR  FROM  CENBDT_GLOBAL_CTE " +
												" WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND"+
												" CENBDT_GLOBAL_CTE.MODULOS = 'SHP' )))";
				vDatosMaestrosPosicion = CenshpGcDatosMaestros.search (conn,strwhere,null);
         
				//Si existe se escribe su codigo; si no, el campo queda vacio.
                	 if (!vDatosMaestrosPosicion.isEmpty()){
                		// When several rows match, only the first one's code is written.
                		pDatosMaestros =(CenshpGcDatosMaestros)vDatosMaestrosPosicion.get(0);
                		strbfileEntradaRedTrans.append(pDatosMaestros.getCodigo());
                		strbfileEntradaRedTrans.append(";"); 
                	}else{
                		// An empty field still gets its ";" so later columns keep their position.
                		strbfileEntradaRedTrans.append("");
                		strbfileEntradaRedTrans.append(";");
                	}
				//******************************* FIN CODIGO DISPLAY PUNTO *********************************************//
				//Obtenemos los posibles codigos de la infraestructura.
				strwhere = ""; 
				strwhere = " CENSHP_GC_DATOS_MAESTROS.TIPO = '"+strCTETIPOINFRAESTRUCTURA+"' AND" +
						" CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS = (SELECT DESCRIPCION FROM " +
						" CENSHP_GC_DATOS_MAESTROS DM WHERE DM.CODIGO = '"+(strContrato == null ? null : strContrato.replace("'", "''"))+"' AND " +
						" (DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR  FROM  CENBDT_GLOBAL_CTE " +
							" WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND"+
							" CENBDT_GLOBAL_CTE.MODULOS = 'SHP' )))";
				vDatosMaestrosInfra = CenshpGcDatosMaestros.search(conn,strwhere,null);
				//Si existe se escribe su codigo; si no, el campo queda vacio.
                if (!vDatosMaestrosInfra.isEmpty()){
                		pDatosMaestros =(CenshpGcDatosMaestros)vDatosMaestrosInfra.get(0);
                		strbfileEntradaRedTrans.append(pDatosMaestros.getCodigo());
    			    	strbfileEntradaRedTrans.append(";");               		
                }else{
                		strbfileEntradaRedTrans.append("");
                		strbfileEntradaRedTrans.append(";");
               }
				  
		       	strbfileEntradaRedTrans.append(strCTEDEFINITIVA);
		       		       	
		       	//**** Se aplica el decimal.
		       	strbfileEntradaRedTrans.append(";");
		    	strbfileEntradaRedTrans.append(myFormatter.format(dEnergia)); // Energia.
		       	strbfileEntradaRedTrans.append(";");
		       	
			if (strSujeto==null){
				  log.trace(errorBundle.getString("ErrorFieldFileEntradaMedNull")+ " sujeto");
			}else{	
					//Pasar de codigo sujeto el codigo externo.
					strAux = CenShpShared.searchCodeExternal(conn,errorBundle,strSujeto,strCTETIPOCLIENTE);
					strbfileEntradaRedTrans.append(strAux);
			    	strbfileEntradaRedTrans.append(";");
			}  
			// This field is always written empty, keeping its column in the layout.
			strbfileEntradaRedTrans.append("");
	    	strbfileEntradaRedTrans.append(";");
		   	if (strContrato==null){
		   		log.trace(errorBundle.getString("ErrorFieldFileEntradaMedNull")+ " contrato");
			}
			   else{
				   strbfileEntradaRedTrans.append(strContrato);
			       strbfileEntradaRedTrans.append(";");
			       strbfileEntradaRedTrans.append ("\n");
			}
	         booprimeraVez = false;
	         }
	         
	         strNameFile = strCTECODIGOMET + "_" + sDateFormatNameFile;
	         
	         String sPathLocal= System.getProperty("java.io.tmpdir");
	         File fileSend = new File(sPathLocal,strNameFile);
	 		
			 FileOutputStream fileOutput = null;
			 DataOutputStream dataOutput = null;	
	 		
			 //Creamos el fichero si no existe.
			 if(fileSend.createNewFile()==true){ 
				 	try{
						fileOutput = new FileOutputStream (fileSend);
						dataOutput = new DataOutputStream (fileOutput);
				 		// writeBytes keeps only the low byte of each char, so the content must be
				 		// single-byte characters.
				 		dataOutput.writeBytes(strbfileEntradaRedTrans.toString());
				 		dataOutput.flush();
				 	}
				 catch(Exception e ){
						log.error (e.toString ());
				 		e.printStackTrace();
				 		throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
				 	}finally{
				 		//Cerrar el flujo.
						if (dataOutput != null){
							try{
								// Closing the DataOutputStream also closes the FileOutputStream
								// under it. The second close below then has no further effect.
								dataOutput.close();
							}
							catch (IOException e){
								e.printStackTrace(); 
								throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
							}
						}
					
						//Cerrar el flujo.
						if (fileOutput != null){
							try{
								fileOutput.close();
							}
							catch (IOException e){
								e.printStackTrace();
								throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
							}
						}
				 	}
			 }	
			 String sHost ="";
             String sRuta ="";
             String sUsuario ="";
             String sPassword = "";
             int intPuerto = 0;
             
             //Obtenemos las propiedades de envio del fichero.
             sHost = strCTESENDFILEHOST;
             // The port constants start as null, and Integer.parseInt(null) throws
             // NumberFormatException. The generic catch below turns that into the
             // ErrorCreateFileEntrada business error, so they must be loaded before this runs.
             intPuerto = Integer.parseInt(strCTESENDFILEPUERTO,10);
             sUsuario = strCTESENDFILEUSUARIO;
             sPassword= strCTESENDFILEPASSWORD;
             sRuta = strCTESENDFILERUTA;
             sendFile(strNameFile,sPathLocal,log,sHost,intPuerto,sUsuario,sPassword,sRuta,errorBundle);
             //Se borra el fichero una vez MANDADO.
             fileSend.delete();
		}
		catch (SQLException e){
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
		}
		catch (Exception e) {
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileEntrada"),CenShpShared.ERROR_CODE);
		}
		log.trace("<-- End createFicheroEntradaTrans() -->");
	}

	/******************** MEDICIONES TRANSITO DISTRIBUCION DEFINITIVO ************************************/
	private void createFicheroTransDistribucion(ResultSet result, Connection conn, ResourceBundle errorBundle,boolean boManual) throws BusinessRuleException{
		
		// DATOS FICHERO
        String strDiadeGas ="";
        String strPosicion = "";
        double dEnergia = 0.0;
        String strNameFile = "";
        String sDateFormat = "";
        String sDateFormatNameFile = "";
        boolean booprimeraVez = true;
        java.util.Date datdiaGas2 = null;
        String strDiaGasAnt = "";
        String sDateFormatDiaGas = "";
		SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dat2 = new SimpleDateFormat ( "yyyy-MM-dd");
        // formato decimal
		String pattern = "###";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		boolean boActivateMTD = false;
		
		try{
			log.trace("<-- Begin createFicheroTransDistribucion() -->");
			//Revisamos si se activa el MTD.
			String strActivateMTD = CenShpShared.getGlobalCteString(conn, "SHP_active_file_MTD",errorBundle);
			//Solo en ejecucion no manual.
			if (strActivateMTD.equalsIgnoreCase("true") && !boManual){
				boActivateMTD = true;  
			}
			
	         //********************* COMIENZO ESCRITURA FICERO GAS ***************************
	         //Obtenemos la hora actual.
	         Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
	         //Convertimos el formato.
	         SimpleDateFormat formatter = new SimpleDateFormat ("yyyy;MM;dd;HH;mm;ss");
	         sDateFormat = formatter.format(tsDateActual);
	         //Para nombrar el fichero.
	         if (!boActivateMTD){
	        	 formatter = new SimpleDateFormat ("yyyyMMdd.HHmmss");
	         }else{
	        	 // In MTD mode the name adds milliseconds. "SS" is only a minimum width, so 7 ms
	        	 // prints as "07" and 123 ms as "123".
	        	 formatter = new SimpleDateFormat ("yyyyMMdd.HHmmssSS");
	         }
	         sDateFormatNameFile = formatter.format(tsDateActual);
         
	         //Creamos el fichero de transito a distribucion.
	         StringBuffer strbfileMedTransDis = new StringBuffer();
	         //Cabecera (Codigo, Fecha).
	         strbfileMedTransDis.append(strCTECODIGOMTD);
	         strbfileMedTransDis.append(";");
	         strbfileMedTransDis.append ("\n");
	         strbfileMedTransDis.append(sDateFormat);
	         strbfileMedTransDis.append(";");
	         strbfileMedTransDis.append ("\n");
         
         
	         while (result.next()){
	        	strDiadeGas = result.getString("DIADEGAS");
	  			strPosicion = result.getString("POSICION");
	  			dEnergia = new Double(result.getDouble("ENERGIA"));
	  			datdiaGas2 = dat2.parse(strDiadeGas);
                // The pattern already uses '/', so the replace that follows changes nothing.
                sDateFormatDiaGas = dat.format(datdiaGas2);
                sDateFormatDiaGas = sDateFormatDiaGas.replace('-', '/');
                
                //Diferentes dias de gas
                if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!booprimeraVez)){
			 		strbfileMedTransDis.append ("&");
			 		strbfileMedTransDis.append ("\n");
		         	strbfileMedTransDis.append(sDateFormatDiaGas);
			 		strbfileMedTransDis.append(";");
			 		strbfileMedTransDis.append ("\n");
		 		}
				//Primera vez.
                if (booprimeraVez){
				 		strbfileMedTransDis.append(sDateFormatDiaGas);
				 		strbfileMedTransDis.append(";");
				 		strbfileMedTransDis.append ("\n");
				}
                strDiaGasAnt = sDateFormatDiaGas;
                booprimeraVez = false;
                	
                //Posicion Logica
                strbfileMedTransDis.append(strPosicion);
			 	strbfileMedTransDis.append(";");
			 	
			 	//Definitivo
			 	strbfileMedTransDis.append(strCTEDEFINITIVA);
			 	strbfileMedTransDis.append(";");
			 	
			 	//Energia
			 	strbfileMedTransDis.append(myFormatter.format(dEnergia));
			 	strbfileMedTransDis.append(";");
			 	
			 	//Campos vacios.
			 	strbfileMedTransDis.append("");
                strbfileMedTransDis.append(";");
                
                strbfileMedTransDis.append("");
			 	strbfileMedTransDis.append(";");
			 	strbfileMedTransDis.append ("\n");
			 	
	         	booprimeraVez = false;
	         }

	         // In MTD mode the name gets an extra suffix taken from the global constant
	         // SHP_GC_SUFIJO_FICHEROS.
	         if (!boActivateMTD)
	        	 strNameFile = strCTECODIGOMTD + "_" + sDateFormatNameFile;
	         else
	        	 strNameFile = strCTECODIGOMTD + "_" + sDateFormatNameFile + "_" + 
	        			CenShpShared.getGlobalCteString(conn,"SHP_GC_SUFIJO_FICHEROS",errorBundle);
	         
	         
	         String sPathLocal= System.getProperty("java.io.tmpdir");
	         File fileSend = new File(sPathLocal,strNameFile);
	 		 FileOutputStream fileOutput = null;
			 DataOutputStream dataOutput = null;	
	 		 
			 //Creamos el fichero si no existe.
			 if(fileSend.createNewFile()==true){ 
				 	try{
						fileOutput = new FileOutputStream (fileSend);
						dataOutput = new DataOutputStream (fileOutput);
				 		dataOutput.writeBytes(strbfileMedTransDis.toString());
				 		dataOutput.flush();
				 	}
				 catch(Exception e ){
						log.error (e.toString ());
				 		e.printStackTrace();
				 		throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
				 	}
				 finally{
				 		//Cerrar el flujo.
						if (dataOutput != null){
							try{
								dataOutput.close();
							}
							catch (IOException e){
								e.printStackTrace(); 
								throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
							}
						}
					
						//Cerrar el flujo.
						if (fileOutput != null){
							try{
								fileOutput.close();
							}
							catch (IOException e){
								e.printStackTrace();
								throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
							}
						}
				 	}
			 }	
			 //Envio del fichero.
			 if (!boActivateMTD){
				 String sHost = strCTESENDFILEHOST;
	             String sRuta = strCTESENDFILERUTA;
	             String sUsuario = strCTESENDFILEUSUARIO;
	             String sPassword = strCTESENDFILEPASSWORD;
	             int intPuerto = 0;
				 //Obtenemos las propiedades de envio del fichero.
	             intPuerto = Integer.parseInt(strCTESENDFILEPUERTO,10);
	             sendFile(strNameFile,sPathLocal,log,sHost,intPuerto,sUsuario,sPassword,sRuta,errorBundle);
			 }else{
				 //Envio por SFTP.
	             String sHost = strCTESENDMLIHOST;
	             String sUsuario = strCTESENDMLIUSUARIO;
	             String sPassword = strCTESENDMLIPASSWORD;
	             // A null MLI port constant fails here in the same way as the FILE port.
	             int intPuerto = Integer.parseInt(strCTESENDMLIPUERTO,10);
	             String sRuta = strCTESENDMLIRUTA;
	             sendFileSFTP(strNameFile,sUsuario,sHost,intPuerto,sPassword,sPathLocal,sRuta,log);
			 }
			 
			 //Se borra el fichero una vez MANDADO.
             fileSend.delete();
		}
		catch (SQLException e){
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
		}
		catch (Exception e) {
			log.error (e.toString ());
		 	e.printStackTrace();
		 	throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileSalida"),CenShpShared.ERROR_CODE);
		}
		log.trace("<-- End createFicheroTransDistribucion() -->");
	}
	
	
}
