package com.cydenex.ocen.util;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;

import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.mail.MailHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.MimeUtility;

public class UtilReport 
{
	public final static String _ind_DEGE  = "Descargo";
	public final static String _ind_INGE  = "Incidencia";
	public final static String _ext_html  = ".html";
	public final static String _ext_htm   = ".htm";
	public final static String _ext_pdf  = ".pdf";

	/**
	 * Comprime la cadena
	 * @param  document  la cadena a comprimir
	 * @return byte[]     con la cadena comrpimida
	 */
	public static byte[] compress(String document){
		// The output buffer starts at twice the character count of the input and grows until
		// deflate finishes; only the bytes that deflate actually wrote are returned.
		byte[] buffer = new byte[document.length() * 2];
		Deflater deflater = new Deflater();
		int length = 0;
		// Uses the platform default charset. decompress rebuilds the text with the same default,
		// so a round trip holds only where both sides share it.
		deflater.setInput(document.getBytes());
		deflater.finish();
		length = deflater.deflate(buffer);
		while(!deflater.finished()){
			byte[] tmpBuff = new byte[buffer.length * 2 + 1];
			System.arraycopy(buffer, 0, tmpBuff, 0, length);
			buffer = tmpBuff;
			length += deflater.deflate(buffer, length, buffer.length - length);
		}
		deflater.end();

		byte[] data = new byte[length];
		for(int i=0; i<length;i++)
			data[i]=buffer[i];

		return data;
	}

	/**
	 * Descomprime la cadena
	 * @param  zippedDoc  la cadena comprimida
	 * @return String     con la cadena descomprimida
	*/
	public static String decompress(byte[] zippedDoc) throws DataFormatException {
		Inflater inflater=null;
		byte[] buff=new byte[1024];
		int length=0;
		int tmpLength=0;
		String out="";

		inflater=new Inflater();
		inflater.setInput(zippedDoc);
		length = inflater.inflate(buff);

		// Each pass doubles the buffer, keeps the bytes already inflated, and inflates into the
		// free tail until no compressed input is left.
		while(inflater.getRemaining()!=0){
			byte[] tmpBuff = new byte[buff.length * 2];

			for(int i=0; i<buff.length;i++)
			    tmpBuff[i]=buff[i];

			buff = tmpBuff;

			tmpLength = inflater.inflate(buff,length,buff.length-length);

			length +=tmpLength;
		}

		out=new String(buff,0,length);

		return out;
	}

	/**
	 * Trae el envio de email.          <br>
	 * 1) Construye el arvhivo          <br>
	 * 2) Obtiene los datos de server
	 *    mail desde el properties para <br>
	 *    hacer el envio                 <br>
	 * 3) Concatena el servidor de      <br>
	 *    para el ambiente especifico    <br>
	 * 4) Envia el mail                 <br>
	 * 5) Elimina el archivo temporal   <br>
	 * @param  _to        lista de usuarios a enviar el mail
	 * @param  informe    informe desea ser enviado
	 * @param  _from      origen del mail
	 * @param  _subject   string del subject
	 * @param  body       body del mail
	 * @return            void
	 */
	public static void sendInforme(Vector _to, String informe, String _from, String _subject, String body) throws CenBusinessRuleException, FileNotFoundException, AddressException, MessagingException{
		  sendInforme(_to,informe,_from,_subject,body,null,null);
	}

	/**
	 * Trae el envio de email.          <br>
	 * 1) Construye el arvhivo          <br>
	 * 2) Obtiene los datos de server
	 *    mail desde el properties para <br>
	 *    hacer el envio                 <br>
	 * 3) Concatena el servidor de      <br>
	 *    para el ambiente especifico    <br>
	 * 4) Envia el mail                 <br>
	 * 5) Elimina el archivo temporal   <br>
	 * @param  _to        lista de usuarios a enviar el mail
	 * @param  informe    informe desea ser enviado
	 * @param  _from      origen del mail
	 * @param  _subject   string del subject
	 * @param  sIndINGE_DEGE Tipo de informe (Descargo, Incidencia u otro), usado en el nombre del archivo
	 * @param  sCodTrabajo   Codigo de trabajo asociado al reporte (solo usado cuando variable sIndINGE_DEGE != null)
	 * @param  body       body del mail
	 * @return            void
	 */
	public static void sendInforme(Vector _to, String informe, String _from, String _subject, String body, String sIndINGE_DEGE, String sCodTrabajo) throws CenBusinessRuleException, FileNotFoundException, AddressException, MessagingException{
		  String file;
		  String lsAutentication;
		  String str_mailUser;
		  String str_mailPwd;

		  String userDir = System.getProperty("user.dir");

		  try {
			  Log log = Log.getInstance();
			  String userName = System.getProperty("user.name");
			  String userHome = System.getProperty("user.home");
			  log.trace("userName = " + userName);
			  log.trace("userHome = " + userHome);
			  log.trace("userDir = " + userDir);

			  Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.properties");

			  //Contruyo el archivo html para el envio de mail
			  file = props.getProperty("filetemp");
			  boolean bTypeAndJob = sIndINGE_DEGE != null && !sIndINGE_DEGE.trim().equals("") && sCodTrabajo != null && !sCodTrabajo.trim().equals("");
			  // The "filetemp" property must be present and at least five characters long. A path
			  // ending in .html or .htm is cut back to its folder when a report type and job are
			  // given, e.g. "C:\tmp\rep.html" gives "C:\tmp\".
			  if ((file.substring(file.length() - 5).equals(_ext_html) || file.substring(file.length() - 4).equals(_ext_htm)) && bTypeAndJob){
				  int posFin = file.lastIndexOf("/");
				  int posFinal = file.lastIndexOf("\\");
				  // A forward slash is used when found past position zero; otherwise the last
				  // backslash decides. With neither, the path becomes empty.
				  if (posFin > 0) 
					 file = file.substring(0, posFin + 1);
				  else
					 file = file.substring(0, posFinal + 1);			      
			  }
				  
			  // Points user.dir at the temporary folder while sending; the finally block always
			  // restores the value read on entry.
			  System.setProperty("user.dir", file);

			  // si viene el ind de entrega, el nombre del archivo lleva el tipo de informe y el codigo de trabajo
			  if (bTypeAndJob) {
		  
			      if ( sIndINGE_DEGE.equals(UtilReport._ind_DEGE)){
			         file += "Descargo_";
			      }
			      else if (sIndINGE_DEGE.equals(UtilReport._ind_INGE)){
			         file += "Incidencia_";
			      }
			      else {
			         file += sIndINGE_DEGE + "_";
			      }
			      
			      file += sCodTrabajo + UtilReport._ext_html;
			  }
			     
			  log.trace("file = " + file);

			  //Escribo el informe en el archivo temporal
			  PrintWriter out=null;
			  out = new PrintWriter(new FileOutputStream( file ));
			  out.print(informe);
			  out.flush();
			  out.close();

			  //Obtengo datos para el envio de mail
			  String host    = props.getProperty("mailserver");
			  String from    = _from;
			  String[] to    = getUserMail(_to);
			  String[] cc    = null;
			  String[] bcc   = null;
			  String subject = _subject;
			  String text    = body;
			  String[] files = {file};
			  // The "mailauth" property must be present. Only the exact value "true" sends the
			  // user and password; an empty or any other value sends without them.
			  lsAutentication = props.getProperty("mailauth").toString();
			  str_mailUser = props.getProperty("mailuser");
			  str_mailPwd = props.getProperty("mailpwd");	

			  // The environment suffix from the OCEN_MAIL_SUBJECT_ENV constant is appended before
			  // MIME encoding.
			  subject += (String_helper.nullToEmpty(CenBdiShared.getCteValueWithOutException("OCEN_MAIL_SUBJECT_ENV")));

	    	  if (lsAutentication.equals("")){
	              // MimeUtility encodes the subject so non-ASCII text survives the header. An
	              // UnsupportedEncodingException is rethrown as business rule error -100.
	              MailHelper.sendMail(host,from,to,cc,bcc,MimeUtility.encodeText(subject),text,files);
	    	  }else if (lsAutentication.equals("true")){
	              MailHelper.sendMail(host,from,to,cc,bcc,MimeUtility.encodeText(subject),text,files,null,str_mailUser, str_mailPwd);	    		  
	    	  }else{
	              MailHelper.sendMail(host,from,to,cc,bcc,MimeUtility.encodeText(subject),text,files);
	    	  }

			  //Elimino el archivo temporal cargado
			  File f = new File(file);
			  // Reached only after a successful send; if sending throws, the temporary file is
			  // left on disk.
			  f.delete();
		  }
		  catch(UnsupportedEncodingException ex){
			  throw new CenBusinessRuleException( -100 , ex.getMessage(), ex.getMessage() );
		  } 
		  finally {
			System.setProperty("user.dir", userDir);
		  }
		  
	}	
	
	/**
	 * Obtiene el nombre de informe pfp, generando el nombre en función de los parametros de entrada
	 * @return nombre archivo pdf
	 */
	public static String obtenerNombreInformePdf(String strType, String strTrabajo)  {
	  String strNameFile = "";
	  // Returns an empty name when either argument is null or blank. "Incidencia" and "42" give
	  // "Incidencia_42.pdf".
	  if (strType == null || strType.trim().equals("") || strTrabajo == null || strTrabajo.trim().equals(""))
	      return strNameFile;
		  
	  if ( strType.equals(UtilReport._ind_DEGE)){
	     strNameFile += "Descargo_";
	  }
	  else if (strType.equals(UtilReport._ind_INGE)){
         strNameFile += "Incidencia_";
	  }
	  else {
	     strNameFile += strType + "_";
	  }
	  	  
	  strNameFile += strTrabajo + UtilReport._ext_pdf;
	  	  
	  return strNameFile;
	}	
	/**
	 * Trae los mails de los usuarios
	 * @param  users  	los usuarios de los cuales se obtendra el e-mail
	 * @return        	la lista de mails
	 */
	public static String[] getUserMail(Vector users){
		// Every element must be a String or the cast throws. An empty vector gives an empty array.
		String[] mail = new String[users.size()];

		for(int i=0; i<users.size();i++)
			mail[i] = ((String)users.elementAt(i));

		return mail;
	}
} // UtilReport
