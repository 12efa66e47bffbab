/*
 * Holds the playfield as a 26-row by 34-column array of GridEnum, with a FILLED border, and draws
 * it. After Pacman closes a path, floodfill grows a zone from each side's neighbour cells. It
 * keeps any zone holding a ghost empty and fills the rest, or only the smaller zone if neither
 * holds a ghost. Then it fills the path and resets Pacman's path lists and flags.
 */
package Talrolia;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class Grid {
	//0 representeert empty, 1 representeert filled, -1 is temporary constructie variabele
	public GridEnum[][] grid;
	public Grid(){
		
		// Row 0 and column 0 stay EMPTY outside the border.
		grid = new GridEnum[26][34];
		for(int i=0; i<26;i++){
			for (int j = 0; j<34;j++){
				grid[i][j] = GridEnum.EMPTY;
			}
		}
		
		for(int i = 1;i<=Talrolia_2.aantalkolommen;i++){
			grid[1][i] = GridEnum.FILLED; //bovenrij is filled
			grid[Talrolia_2.aantalrijen][i] = GridEnum.FILLED; //onderrij is filled
		}
		for(int i=2; i<=23;i++){
			grid[i][1] = GridEnum.FILLED;//linkerij is filled
			grid[i][Talrolia_2.aantalkolommen] = GridEnum.FILLED;// rechterij is filled
		}
	} 
	
	/**
	 * Every cell reached is left TEMPORARY, so callers must reset the zone with fill_zone or
	 * remain_empty. There is no bounds check; the fill relies on the FILLED border to stop it.
	 */
	public List<Tuple> floodfilling(List<Tuple> neighbours){
		List<Tuple> zone = new ArrayList<Tuple>();
		Stack<Tuple> checklist = new Stack<Tuple>();
		
		for (Tuple element:neighbours){
				zone.add(element);
				checklist.add(element);
		}
		
		while(!checklist.empty()){
			Tuple checking_element = checklist.peek();
			// Marking happens when a cell is examined, not when it is pushed, so a cell may be
			// added to zone more than once; filling it twice does no harm.
			grid[checking_element.y][checking_element.x] = GridEnum.TEMPORARY;
			for (Direction dir:Direction.vals){
				int x_value = checking_element.x+dir.xvalue();
				int y_value = checking_element.y+dir.yvalue();
				Tuple neighbour_element = new Tuple(x_value,y_value);
				if (grid[y_value][x_value] == GridEnum.EMPTY){
					zone.add(neighbour_element);
					checklist.add(neighbour_element);
				}
			}
			
			checklist.remove(checking_element);
			
		}
		return zone;
	}
	
	public void floodfill(Pacman pacman, List<Ghost> ghosts){
		List<Tuple> zone_left = floodfilling(pacman.neighbours_left);
		List<Tuple> zone_right = floodfilling(pacman.neighbours_right);
		
		boolean checker_left = check_ghost_zone(zone_left,ghosts);
		boolean checker_right = check_ghost_zone(zone_right,ghosts);
		
		if (!checker_left&&!checker_right){
			// Ties favour the left zone; for example, a left zone of 40 cells and a right zone of
			// 120 fills the left one and empties the right.
			if (zone_left.size()<=zone_right.size()){fill_zone(zone_left);remain_empty(zone_right);}
			else {remain_empty(zone_left); fill_zone(zone_right);}
		}
		else if (!checker_left){fill_zone(zone_left);}
		else if (!checker_right){fill_zone(zone_right);}
    		
		// Every zone has now been reset, either here or by check_ghost_zone, so no TEMPORARY cells
		// remain.
		fill_zone(pacman.path_list);
		//maak paden leeg
		pacman.path_list.clear();
		pacman.neighbours_left.clear();
		pacman.neighbours_right.clear();
    	
    	//zet pacman.remember and pacman.traceback op false zodat pacman weer vrij is
		pacman.remember = false;
		pacman.traceback = false;
	}
	
	public boolean check_ghost_zone(List<Tuple> zone, List<Ghost> ghosts){
		for (Ghost i:ghosts){
			// Empties the zone as soon as one ghost is found in it, and the remaining ghosts are
			// not checked.
			if (i.check_ghost_zone(i.x,i.y,zone)){
				remain_empty(zone);
				return true;
			}
		}
		return false;
	}
	
	public void fill_zone(List<Tuple> list){
		for (Tuple i:list){
			this.grid[i.y][i.x]= GridEnum.FILLED;
		}
	}
	public void remain_empty(List<Tuple> list){
		for (Tuple i:list){
			this.grid[i.y][i.x]= GridEnum.EMPTY;
		}
	}

	public void draw(Graphics g){
		  
		g.setColor(Color.BLUE);
		// Draws 25 horizontal and 33 vertical lines, offset by Grid_deviation.
		for (int k = 1;k<26;k++){
		g.drawLine(Talrolia_2.Draw_deviation, k*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,842 ,k*Talrolia_2.blockSize+Talrolia_2.Grid_deviation);}
		for (int k = 1;k<34;k++){
		g.drawLine(k*Talrolia_2.blockSize+Talrolia_2.Grid_deviation, Talrolia_2.Draw_deviation,k*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,650);}
		
		
		// Only rows 0..24 and columns 0..32 are drawn, and EMPTY or TEMPORARY cells are left
		// blank.
		for (int i = 0;i<25;i++)
		{
			for (int j = 0;j<33;j++)
			{
              if (grid[i][j] == GridEnum.FILLED){g.drawImage(Images.block,j*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,i*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,null);}
              else if (grid[i][j] == GridEnum.PATH){g.drawImage(Images.construction_block,j*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,i*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,null);}
			  else if (grid[i][j] == GridEnum.TRACEBACK){g.drawImage(Images.red_block,j*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,i*Talrolia_2.blockSize+Talrolia_2.Grid_deviation,null);}
			}	
		}
	}
	
	
}
