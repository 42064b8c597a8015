package com.cydenex.ocen.shp.domain.gc;

import org.jdom.Element;

/**
 * <p><code>CenshpGcXmlDataCommon</code> clase con los campos </br>
 * comunes a todos los xml a enviar</p>
 *
 *
 */
public class CenshpGcXmlDataCommon 
{

  
  //Atributos de la clase
  public  String _XML_BACKUP            =   "";
  public  Element _XML_RESULT           =   null;
  
  /**
   * Sets the same empty backup string and null result as the field initializers.
   */
  public CenshpGcXmlDataCommon()
  {
    _XML_BACKUP        =   "";
    _XML_RESULT        =   null;
  }
  
  
}
