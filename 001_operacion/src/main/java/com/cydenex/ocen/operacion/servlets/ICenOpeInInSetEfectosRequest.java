package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/*
  	<structure name="cen_ope_in_in_set_efectos">

  		<complex name="modificacion_efectos">

  			<complex name="incidencia">

  				<simple name="id" type="long" mandatory="true"/>
  			</complex>

  			<complex name="efectos_preliminares">

  				<simple name="texto" type="string"/>
  			</complex>

  			<complex name="efectos_finales">

  				<simple name="texto" type="string"/>
  			</complex>

  			<complex name="optimist_lock">

  				<simple name="value" type="long" mandatory="true"/>
  			</complex>
  		</complex>
  	</structure>
*/
public interface ICenOpeInInSetEfectosRequest extends Request,IValidable{
	/**
	 * Returns the modificacion_efectos block of the request.
	 */
	ModificacionEfectos getModificacionEfectos() throws InvalidRequest;
/*
	<complex name="modificacion_efectos">

		<complex name="incidencia">

			<simple name="id" type="long" mandatory="true"/>
		</complex>

		<complex name="efectos_preliminares">

			<simple name="texto" type="string"/>
		</complex>

		<complex name="efectos_finales">

			<simple name="texto" type="string"/>
		</complex>

		<complex name="optimist_lock">

			<simple name="value" type="long" mandatory="true"/>
		</complex>
	</complex>
*/

/*
	<structure name="cen_ope_in_in_set_efectos">

		<complex name="modificacion_efectos">

			<complex name="incidencia">

				<simple name="id" type="long" mandatory="true"/>
			</complex>

			<complex name="efectos_preliminares">

				<simple name="texto" type="string"/>
			</complex>

			<complex name="efectos_finales">

				<simple name="texto" type="string"/>
			</complex>

			<complex name="optimist_lock">

				<simple name="value" type="long" mandatory="true"/>
			</complex>
		</complex>
	</structure>
*/
	class __CenOpeInInSetEfectos__ extends ExchangeStructure{

		public __CenOpeInInSetEfectos__(){
			//strName="cen_ope_in_in_set_efectos"
			super("cen_ope_in_in_set_efectos",false,false);
			ExchangeStructure[] complexDefinitions={new ModificacionEfectos()};
			this.complexDefinitions=complexDefinitions;
		}

		public ModificacionEfectos getModificacionEfectos() throws InvalidRequest{
			// The cast holds because slot 0 is built as ModificacionEfectos in the constructor.
			return (ModificacionEfectos)readFinalStructureForRead(0).readInstance(0);
		}
	}

	class ModificacionEfectos extends ExchangeStructure{
		public ModificacionEfectos(){
			//strName="modificacion_efectos"
			super("modificacion_efectos",false,false);

			// The getters read by position: 0 incidencia, 1 efectos_preliminares, 2
			// efectos_finales, 3 optimist_lock. There is no situacion_previa here, so
			// optimist_lock sits at 3, not 4 as in ModificacionDescripcion.
			ExchangeStructure[] complexDefinitions={new Incidencia(),new EfectosPreliminares(),new EfectosFinales(),new OptimistLock()};
			this.complexDefinitions=complexDefinitions;
		}
		
		public Incidencia getIncidencia() throws InvalidRequest{
			return (Incidencia)readFinalStructureForRead(0).readInstance(0);
		}
		public EfectosPreliminares getEfectosPreliminares() throws InvalidRequest{
			return (EfectosPreliminares)readFinalStructureForRead(1).readInstance(0);
		}
		public EfectosFinales getEfectosFinales() throws InvalidRequest{
			return (EfectosFinales)readFinalStructureForRead(2).readInstance(0);
		}
		public OptimistLock getOptimistLock() throws InvalidRequest{
			// Index 3 must stay in step with the array built in the constructor.
			return (OptimistLock)readFinalStructureForRead(3).readInstance(0);
		
		}
		

		//Subestructuras
		//Una clase por cada subestructura

		public static class Incidencia extends ExchangeStructure{
			public Incidencia(){
				//strName="incidencia"
				super("incidencia",false,false);
				ExchangeVariable[] fields={new ExchangeVariable_Long("id","",true)};
				this.fields=fields;
			}
			
			//Simple
			public long getId()throws InvalidRequest{
				// The Long is unboxed, so a null read cannot be turned into a long.
				return ((Long)readFieldValue(fields[0],true)).longValue();
			}
			
		}
		public static class EfectosPreliminares extends ExchangeStructure{
			public EfectosPreliminares(){
				//strName="efectos_preliminares"
				super("efectos_preliminares",false,false);
				// texto is optional here, and the same holds for efectos_finales.
				ExchangeVariable[] fields={new ExchangeVariable_String("texto","")};
				this.fields=fields;
			}
			
			//Simple
			public String getTexto()throws InvalidRequest{
				// The value is returned as read, so a null is passed on instead of failing as an
				// unboxed long would.
				return (String)readFieldValue(fields[0],false);
			}
		}
		public static class EfectosFinales extends ExchangeStructure{
			public EfectosFinales(){
				//strName="efectos_finales"
				super("efectos_finales",false,false);
				ExchangeVariable[] fields={new ExchangeVariable_String("texto","")};
				this.fields=fields;
			}
			
			//Simple
			public String getTexto()throws InvalidRequest{
				return (String)readFieldValue(fields[0],false);
			}
		}
		public static class OptimistLock extends ExchangeStructure{
			public OptimistLock(){
				//strName="optimist_lock"
				super("optimist_lock",false,false);
				// value is mandatory and is read back as a primitive long.
				ExchangeVariable[] fields={new ExchangeVariable_Long("value","",true)};
				this.fields=fields;
			}
			
			//Simple
			public long getValue()throws InvalidRequest{
				return ((Long)readFieldValue(fields[0],true)).longValue();
			}
		
		}
	}
}
