package com.cydenex.ocen.shp.domain.batch.gc;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.UserInfo;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.SUserInfo;
import com.cydenex.ocen.util.FTPConnection;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ResourceBundle;

public class CenshpGcCargaFicherosMedicionesBatch{
	
	/**************************************************************************/
	/**																		  */
	/**	roundDecimal:  Redondeo a X decimales								  */
	/**                                                           			  */
	/**************************************************************************/

	public double roundDecimal(double dValor,
							   long lonprecision) {
		double dResultado=0;
			
		Double doubleValor = new Double(dValor);
		int intprecision =0;
		
		// The BigDecimal is built from the exact binary value of the double, so 2.675 at precision
		// 2 gives 2.67. A negative precision rounds left of the point: 1250 at -2 gives 1300.
		intprecision = (new Long(lonprecision)).intValue();

		// Infinite or NaN input skips rounding and returns 0, not the input.
		if (!doubleValor.isInfinite() && !doubleValor.isNaN()) {
		
			// Realizamos el redondeo por encima o por debajo
			
				dResultado = (new BigDecimal(dValor)).setScale(intprecision, 
													BigDecimal.ROUND_HALF_UP).
													doubleValue();
																		
		
		}		
		
		return dResultado;
	}

	/*************************************************************************/
	/*																		 */
	/*   sendFile :															 */
	/*	 Envío del fichero al servidor de ficheros							 */
	/*																		 */
	/*															 			 */
	/*************************************************************************/	
		
	
	public void sendFile( String strFileName, 
						  String strPath,
						  Log log,
						  String sHost,
						  int intPuerto,
						  String sUsuario,
						  String sPassword, 
						  String strRuta,
						  ResourceBundle errorBundle) 
		throws java.io.IOException, BusinessRuleException	
				{
		String strFicheroRemoto = null;	
		
		log.trace("Envio de fichero");
		
		// IOExceptions from connect, login or upload are rethrown as BusinessRuleException with
		// the ErrorSendFileMed message.
		try{
			FTPConnection ftpConnection = new FTPConnection();

			ftpConnection.connect(sHost, intPuerto);		      
			
			// A failed login is only logged; the method then returns normally without uploading.
			if(!ftpConnection.login(sUsuario,sPassword))		      {		      
				log.error("FTP login (" + sHost + ":" + intPuerto + 
					          " usr: " + sUsuario + ")");				      
			} else {				       
				// Remote and local paths join with "/", so "/in" and "a.txt" give "/in/a.txt".
				strFicheroRemoto = strRuta +
									"/" + strFileName;
							      
				String strFicheroLocal = strPath +
										 "/" + strFileName;
							      
				if(!ftpConnection.uploadFile(strFicheroRemoto, strFicheroLocal)){				      				      					        
					log.error("IOErrorStream ftp://" + sHost + ":" + intPuerto + strFicheroRemoto);						       
					// A failed upload goes to the generic catch below, so it surfaces as
					// ErrorSendFileRutaMed, not ErrorSendFileMed.
					throw new Exception();						 
				}					

				log.trace(strFicheroLocal + " uploaded to " + strFicheroRemoto);											
			}
			if (ftpConnection != null){
				ftpConnection.disconnect();
			}
		}catch(IOException e){
			log.error(e.getMessage());	
			log.trace(errorBundle.getString("ErrorSendFileMed ") + strFileName);			
			e.printStackTrace();
		    throw new BusinessRuleException(errorBundle.getString("ErrorSendFileMed"),
		                                    CenShpShared.ERROR_CODE); 	
			 
		}catch(Exception e){
			log.error(e.getMessage());	
			
			log.trace(errorBundle.getString("ErrorSendFileRutaMed ") + strFileName);
			
			e.printStackTrace();
		    throw new BusinessRuleException(errorBundle.getString("ErrorSendFileRutaMed"),
		                                    CenShpShared.ERROR_CODE); 	
			 
		}

	
		log.trace("END sendFile");
	}
	
	
	
	/*************************************************************************/
	/*	 	 		                                     	                 */
	/*   sendFileSFTP :                                                      */
	/*	 Envío del fichero al servidor de ficheros							 */
	/*	 Conexión vía SFTP													 */
	/*                   													 	 */
	/*															 			 */
	/*************************************************************************/	

	
    public void sendFileSFTP(String strFileName, final String user, String host, int port, String pass, String strPath, String sRuta, Log log) throws java.io.IOException, BusinessRuleException{
   	 	log.trace("----- INICIO ENVIO FICHERO SFTP ----");
   	 
		JSch jsch = new JSch();
		
		// JSch and SFTP exceptions are only printed here, so the caller sees a normal return
		// whether or not the file arrived.
		try{
	   	 Session session = jsch.getSession(user, host, port);
	   	 
	   	 UserInfo ui = new SUserInfo(pass, null);
	   	 session.setUserInfo(ui);
	   	 session.setPassword(pass);
	   	 session.connect();
	
	   	 Channel channel = session.openChannel("sftp");
	   	 ChannelSftp sftp = (ChannelSftp) channel;
	   	 log.trace("Conectando con el servidor");
	   	 sftp.connect();
	   	 log.trace("Conectado con el servidor.");
	   	 	   
		 
		 // With a null or empty sRuta the file lands in the login directory of the SFTP session.
		 if(sRuta != null && !sRuta.equals("")){  
			 sftp.cd(sRuta);  
		 }
		 
	   	 log.trace("CD en la ruta");
	   	 log.trace("Subiendo " + strFileName + "...");
	   	 String strFicheroLocal = strPath + "/" + strFileName;
	   	 // The remote name equals the local file name, relative to the current remote directory.
	   	 sftp.put(strFicheroLocal, strFileName);
	   	 log.trace("Archivos subidos.");
	   	 sftp.exit();
	   	 sftp.disconnect();
	   	 session.disconnect();
	   	 
	   	 log.trace("----- INICIO ENVIO FICHERO SFTP ----");
		}catch(JSchException e){
			e.printStackTrace();
		}catch(SftpException e){
			e.printStackTrace();			
		}	   	 	   	 
   }
	

}
