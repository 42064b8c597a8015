package com.cydenex.ocen.util;

import isf.util.PropertiesLoader;

import java.util.Hashtable;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Esta clase gestiona las operaciones con ficheros de propiedades.<p>
 * A partir del nombre del fichero de propiedades recupera la cadena correspondiente al
 * valor asociado a una propiedad.<p>
 * Posee 1 nivel de cache consistente en almacenar los ficheros de propiedades ya recuperados
 * durante la vida de la aplicación (tiempo de cache ilimitado).
 * 
 * @see isf.util.PropertiesLoader
 */
public class Properties_helper
{
  /**Extensión de los ficheros de propiedades*/
	private static final String _PROPERTIES 		= ".properties";

  /**
   * Tamaño inicial del cache*/
  private static final int _INITIAL_CAPACITY = 10;
  
  /**Cache del sistema en el que se almacenan los ficheros de propiedades*/
  private static Map _properties = new Hashtable(_INITIAL_CAPACITY);


	/**
	 * Recupera la cadena que corresponde en el fichero de propiedades al valor asociado a una
   * propiedad particular (se accede primero al fichero (mecanismo de cache anteriormente
   * descrito)). 
	 * 
   * @param node Nombre del fichero de propiedades (NO PUEDE SER NULL).
   * @param property Nombre de la propiedad.
   * 
 * @return <code>java.lang.String</code> Cadena correspondiente al valor asociado 
 * 																				a la propiedad en el fichero de propiedades.
   * 
   * @throws java.lang.NullPointerException   Si node &eacute; null o
   *                                          si property &eacute; null.
   * @throws java.lang.IllegalArgumentException   Si node &eacute; vac&iacute;o 
   *                                              o si property &eacute; vac&iacute;o.
   * @throws NoSuchElementException Si la propiedad no es encontrada en el fichero de propiedades.
	 * @throws isf.util.ResourceFileNotFound Si no se encuentra el fichero de propiedades.
	 * @see isf.util.PropertiesLoader
	 */
	public static String getPropertyFromNode(String node,String property)
	{
    if(property==null) throw new NullPointerException("property");
    if(property.length()==0) throw new IllegalArgumentException("property.length() == 0");
		else{
      Properties PROPERTIES=getPropertiesFromNode(node);
      return getProperty(PROPERTIES,property);
    }
	}

	/**
	 * Recupera un objeto Properties con la relación de los valores asociados a cada propiedad en el 
   * fichero de propiedades particular. 
	 * 
   * @param node Nombre del fichero de propiedades.
   * 
   * @return <code>java.util.Properties</code> Almacena la relación de pares (propiedad,valor).
   * 
   * @throws NullPointerException Si node es nulo.
   * @throws IllegalArgumentException Si node es vac&iacute;o.
	 * @throws isf.util.ResourceFileNotFound Si no se encuentra el fichero de propiedades.
	 * @see isf.util.PropertiesLoader
	 */
	public static Properties getPropertiesFromNode(String node)
	{
    Properties result=null;
    if(node==null) throw new NullPointerException("node");
    if(node.length()==0) throw new IllegalArgumentException("node.length() == 0");
    else
    {
      result=getProperties(node);
    }
    return result;
	}

	/**
   * Obtiene de un objeto Properties (&eacute;ste se obtiene a partir del nombre de un fichero de
	 * propiedades) el valor correspondiente a una propiedad concreta.
	 * 
   * @param properties Objeto <Properties> (uno de sus nodos).
   * @param property Nombre de la propiedad cuyo valor se quiere recuperar.
   * 
   * @return Cadena correspondiente al valor de la propiedad.
   * 
   * @throws NullPointerException Si properties es nulo.
   * @throws IllegalArgumentException Si properties es vac&iacute;o.
   * @throws NullPointerException Si property es nulo.
   * @throws IllegalArgumentException Si property es vac&iacute;o.
   * @throws NoSuchElementException Si la propiedad no es encontrada en el fichero de propiedades.
	 */
	public static String getProperty(	Properties properties, String property)
	{
    String result=null;
    if(properties==null) throw new NullPointerException("properties");
    if(properties.size()==0) throw new IllegalArgumentException("properties.size() == 0");
    else
    {
      if(property==null) throw new NullPointerException("property");
      if(property.length()==0) throw new IllegalArgumentException("property.length() == 0");
      else
      {
        result=properties.getProperty(property);
        if(result==null) throw new NoSuchElementException(property);
      }
    }
    return result;
	}

	/**
   * Constructor privado.
	 */
	private Properties_helper()
	{
	}

	/**
	 * Recupera un objeto cuyo tipo fue especificado previamente como objeto Properties. &Eacute;ste
	 * contiene a su vez un conjunto de nodos (pares (propiedad,valor)) cuya colección ser&aacute;
   * el contenido del fichero de propiedad.
   * <p>
   * Se accede primero a la cache de la aplicación. Dos posibilidades:<BR>
	 *  -Si existe previamente, se recupera de la cache.<BR>
	 *  -Si no existe, se recupera a trav&eacute;s de un mecanismo de carga y se incluye en
   *   posteriores referencias a la cache.
   *
   * @param node fichero de propiedades.
   *
   * @return objeto Properties
   * @see isf.util.PropertiesLoader
	 */
	private static Properties getProperties(String node)
	{
		Properties properties=null;

    if(node!=null)
		{
			// Acceso primero al cache
			if(_properties.containsKey(node))
			{
				properties=(Properties)_properties.get(node);
			}
			else
			{
				PropertiesLoader loader=PropertiesLoader.getInstance();
				properties=loader.getProperties(node+_PROPERTIES);
		    _properties.put(node,properties);
			}
		}
		return properties;
	}
}
