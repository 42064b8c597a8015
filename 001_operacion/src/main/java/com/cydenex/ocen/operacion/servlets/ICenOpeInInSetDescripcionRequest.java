package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/*
  	<structure name="cen_ope_in_in_set_descripcion">

  		<complex name="modificacion_descripcion">

  			<complex name="incidencia">

  				<simple name="id" type="long" mandatory="true"/>
  			</complex>

  			<complex name="situacion_previa">

  				<simple name="texto" type="string"/>
  			</complex>

  			<complex name="descripcion_preliminar">

  				<simple name="texto" type="string"/>
  			</complex>

  			<complex name="descripcion_final">

  				<simple name="texto" type="string"/>
  			</complex>

  			<complex name="optimist_lock">

  				<simple name="value" type="long" mandatory="true"/>
  			</complex>
  		</complex>
  	</structure>
*/
public interface ICenOpeInInSetDescripcionRequest extends Request,IValidable{
	/**
	 * Returns the single modificacion_descripcion block of the request.
	 */
	ModificacionDescripcion getModificacionDescripcion() throws InvalidRequest;
/*
	<complex name="modificacion_descripcion">

		<complex name="incidencia">

			<simple name="id" type="long" mandatory="true"/>
		</complex>

		<complex name="situacion_previa">

			<simple name="texto" type="string"/>
		</complex>

		<complex name="descripcion_preliminar">

			<simple name="texto" type="string"/>
		</complex>

		<complex name="descripcion_final">

			<simple name="texto" type="string"/>
		</complex>

		<complex name="optimist_lock">

			<simple name="value" type="long" mandatory="true"/>
		</complex>
	</complex>
*/

/*
	<structure name="cen_ope_in_in_set_descripcion">

		<complex name="modificacion_descripcion">

			<complex name="incidencia">

				<simple name="id" type="long" mandatory="true"/>
			</complex>

			<complex name="situacion_previa">

				<simple name="texto" type="string"/>
			</complex>

			<complex name="descripcion_preliminar">

				<simple name="texto" type="string"/>
			</complex>

			<complex name="descripcion_final">

				<simple name="texto" type="string"/>
			</complex>

			<complex name="optimist_lock">

				<simple name="value" type="long" mandatory="true"/>
			</complex>
		</complex>
	</structure>
*/
	class __CenOpeInInSetDescripcion__ extends ExchangeStructure{

		public __CenOpeInInSetDescripcion__(){
			//strName="cen_ope_in_in_set_descripcion"
			super("cen_ope_in_in_set_descripcion",false,false);
			ExchangeStructure[] complexDefinitions={new ModificacionDescripcion()};
			this.complexDefinitions=complexDefinitions;
		}

		/**
		 * The cast holds because slot 0 is built as ModificacionDescripcion in the constructor.
		 */
		public ModificacionDescripcion getModificacionDescripcion() throws InvalidRequest{
			return (ModificacionDescripcion)readFinalStructureForRead(0).readInstance(0);
		}
	}

	class ModificacionDescripcion extends ExchangeStructure{
		public ModificacionDescripcion(){
			//strName="modificacion_descripcion"
			super("modificacion_descripcion",false,false);

			// Order matters because the getters read by position: 0 incidencia, 1
			// situacion_previa, 2 descripcion_preliminar, 3 descripcion_final, 4 optimist_lock.
			// Inserting or reordering an entry makes the casts below throw ClassCastException or
			// return the wrong block.
			ExchangeStructure[] complexDefinitions={new Incidencia(),new SituacionPrevia(),new DescripcionPreliminar(),new DescripcionFinal(),new OptimistLock()};
			this.complexDefinitions=complexDefinitions;
		}
		
		public Incidencia getIncidencia() throws InvalidRequest{
			return (Incidencia)readFinalStructureForRead(0).readInstance(0);
		}
		public SituacionPrevia getSituacionPrevia() throws InvalidRequest{
			return (SituacionPrevia)readFinalStructureForRead(1).readInstance(0);
		}
		public DescripcionPreliminar getDescripcionPreliminar() throws InvalidRequest{
			return (DescripcionPreliminar)readFinalStructureForRead(2).readInstance(0);
		}
		public DescripcionFinal getDescripcionFinal() throws InvalidRequest{
			return (DescripcionFinal)readFinalStructureForRead(3).readInstance(0);
		}
		public OptimistLock getOptimistLock() throws InvalidRequest{
			// Index 4 must stay in step with the array built in the constructor.
			return (OptimistLock)readFinalStructureForRead(4).readInstance(0);
		
		}

		//Subestructuras
		//Una clase por cada subestructura

		public static class Incidencia extends ExchangeStructure{
			public Incidencia(){
				//strName="incidencia"
				super("incidencia",false,false);
				// id is declared mandatory, matching the schema comment above.
				ExchangeVariable[] fields={new ExchangeVariable_Long("id","",true)};
				this.fields=fields;
			}
			
			public long getId() throws InvalidRequest{
				// The Long is unboxed, so a null read cannot come back as a long.
				return ((Long)readFieldValue(fields[0],true)).longValue();
			}
		}
		public static class SituacionPrevia extends ExchangeStructure{
			public SituacionPrevia(){
				//strName="situacion_previa"
				super("situacion_previa",false,false);
				// texto has no mandatory flag, so the block may arrive without it.
				ExchangeVariable[] fields={new ExchangeVariable_String("texto","")};
				this.fields=fields;
			}
			
			public String getTexto() throws InvalidRequest{
				// The string is returned as read, with no unboxing, so a null reaches the caller
				// instead of failing here.
				return (String)readFieldValue(fields[0],false);
			}
		}
		public static class DescripcionPreliminar extends ExchangeStructure{
			public DescripcionPreliminar(){
				//strName="descripcion_preliminar"
				super("descripcion_preliminar",false,false);
				// This has the same shape as SituacionPrevia: an optional texto at fields[0].
				ExchangeVariable[] fields={new ExchangeVariable_String("texto","")};
				this.fields=fields;
			}
			
			public String getTexto() throws InvalidRequest{
				return (String)readFieldValue(fields[0],false);
			}
		}
		public static class DescripcionFinal extends ExchangeStructure{
			public DescripcionFinal(){
				//strName="descripcion_final"
				super("descripcion_final",false,false);
				// This has the same shape as SituacionPrevia: an optional texto at fields[0].
				ExchangeVariable[] fields={new ExchangeVariable_String("texto","")};
				this.fields=fields;
			}
			
			public String getTexto() throws InvalidRequest{
				return (String)readFieldValue(fields[0],false);
			}
		}
		public static class OptimistLock extends ExchangeStructure{
			public OptimistLock(){
				//strName="optimist_lock"
				super("optimist_lock",false,false);
				// value is mandatory, and getValue returns it as a primitive long.
				ExchangeVariable[] fields={new ExchangeVariable_Long("value","",true)};
				this.fields=fields;
			}
			
			public long getValue() throws InvalidRequest{
				// Because of unboxing there is no default; a null read cannot be returned as a
				// long.
				return ((Long)readFieldValue(fields[0],true)).longValue();
			}
		}
	}
}
