package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/*
  	<structure name="cen_ope_in_in_set_documento">

  		<complex name="alta_documento">

  			<complex name="incidencia">

  				<simple name="id" type="long" mandatory="true"/>
  			</complex>

  			<complex name="documento">

  				<simple name="codigo" type="string" mandatory="true"/>
  			</complex>
  		</complex>
  	</structure>
*/
public interface ICenOpeInInSetDocumentoRequest extends Request,IValidable{
	/**
	 * Returns the alta_documento block, which holds the incidencia id and the document codigo.
	 */
	AltaDocumento getAltaDocumento() throws InvalidRequest;
/*
	<complex name="alta_documento">

		<complex name="incidencia">

			<simple name="id" type="long" mandatory="true"/>
		</complex>

		<complex name="documento">

			<simple name="codigo" type="string" mandatory="true"/>
		</complex>
	</complex>
*/

/*
	<structure name="cen_ope_in_in_set_documento">

		<complex name="alta_documento">

			<complex name="incidencia">

				<simple name="id" type="long" mandatory="true"/>
			</complex>

			<complex name="documento">

				<simple name="codigo" type="string" mandatory="true"/>
			</complex>
		</complex>
	</structure>
*/
	class __CenOpeInInSetDocumento__ extends ExchangeStructure{

		public __CenOpeInInSetDocumento__(){
			//strName="cen_ope_in_in_set_documento"
			super("cen_ope_in_in_set_documento",false,false);
			ExchangeStructure[] complexDefinitions={new AltaDocumento()};
			this.complexDefinitions=complexDefinitions;
		}
		
		public AltaDocumento getAltaDocumento() throws InvalidRequest{
			return (AltaDocumento)readFinalStructureForRead(0).readInstance(0);
		}
	}

	class AltaDocumento extends ExchangeStructure{
		public AltaDocumento(){
			//strName="alta_documento"
			super("alta_documento",false,false);

			// Positions are fixed: getIncidencia reads 0 and getDocumento reads 1. Swapping them
			// makes both casts throw ClassCastException.
			ExchangeStructure[] complexDefinitions={new Incidencia(),new Documento()};
			this.complexDefinitions=complexDefinitions;
		}
		
		public Incidencia getIncidencia() throws InvalidRequest{
			return (Incidencia)readFinalStructureForRead(0).readInstance(0);
		}
		public Documento getDocumento() throws InvalidRequest{
			return (Documento)readFinalStructureForRead(1).readInstance(0);
		}
		
		
		
		//Subestructuras
		//Una clase por cada subestructura
		//Uno para la incidencia
		public static class Incidencia extends ExchangeStructure{
			public Incidencia(){
				//strName="incidencia"
				super("incidencia",false,false);
				ExchangeVariable[] fields={new ExchangeVariable_Long("id","",true)};
				this.fields=fields;
			}
			
			//Simple
			public long getId()throws InvalidRequest{
				// The value is unboxed to a primitive long, so the id cannot come back as null.
				return ((Long)readFieldValue(fields[0],true)).longValue();
			}
			
		}
		
		//uno para el documento
		public static class Documento extends ExchangeStructure{
			public Documento(){
				//strName="documento"
				super("documento",false,false);
				// codigo is declared mandatory, as in the schema comment.
				ExchangeVariable[] fields={new ExchangeVariable_String("codigo","",true)};
				this.fields=fields;
			}
			
			//Simple
			public String getCodigo()throws InvalidRequest{
				// This passes false, unlike the long id getter. The string is returned as read, so
				// a null is handed on rather than failing on unboxing.
				return (String)readFieldValue(fields[0],false);
			}
		}
	}
}
