/*
 * Runs one game session on a Swing panel: a 50 ms timer calls actionPerformed, which asks for a
 * repaint, and paintComponent then both advances the game one step and draws it. Arrow keys only
 * set flags in keyPressedList, which Pacman's movement and the between-level screens read on the
 * next tick. Between levels, initialising() holds play behind a message screen until a key is
 * released and pressed again; then newLevel rebuilds the grid, ghosts and power-up. The shown
 * score is the points banked from finished levels plus the filled cells of the current grid. Each
 * level has one PowerUP, which this panel places, checks for pickup and times through counters it
 * shares with that object.
 */
package Talrolia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;

public class PlayPanel extends JPanel implements ActionListener, KeyListener {
    /**
     * All game logic runs inside paintComponent, which each tick of this timer triggers through
     * repaint, so stopping the timer freezes the game; 50 ms means 20 steps a second, so 150 ticks
     * of a power-up counter last 7.5 seconds.
     */
    private Timer spelTimer = new Timer(50, this);
    private JButton menuKnop, Pauze;
    private Talrolia_2 mainVenster;
    public List<Ghost> ghosts;
    public Ghost pinkghost,blueghost,redghost,orangeghost;
    Grid rooster = new Grid();
    Pacman pacman = new Pacman();
    /**
     * Held arrow keys by index: 0 right, 1 down, 2 left, 3 up; set and cleared by the key listener
     * and handed to Pacman every play tick.
     */
    boolean[] keyPressedList = new boolean[4];
    Images LOAD_IMAGES = new Images();
    Font Comic_Sans = new Font("Comic Sans MS", Font.PLAIN, 25);
    Font Next_Level_Font = new Font("Comic Sans MS", Font.PLAIN, 35);
    Font Level_Font = new Font("Comic Sans MS", Font.PLAIN, 50);
    Font Arial = new Font("Arial", Font.PLAIN, 20);
    /**
     * Filled share of the grid, recomputed each play tick and compared with both the completion
     * threshold and the power-up's trigger percentage.
     */
    public int percentage;
    /**
     * Only points banked from finished levels; the current grid's cells are added on top by
     * checkScore whenever the total is shown or saved.
     */
    public int score = 0;
    /**
     * Static, so every panel instance shares it; updateHighScore writes it just before calling
     * MenuPanel.saveHighScores.
     */
    public static int highscore;
    Level level = Level.LEVEL1;
    /**
     * initialising_level means a level ended (completed or lives gone) and its message is up;
     * start_level means the player has pressed a key to begin the loaded level; once_released
     * records whether keys were let go since the last screen change.
     */
    boolean initialising_level = false;
    boolean start_level = false;
    boolean once_released = true;
    boolean paused = false;
    public PowerUP power;
    private static Random rand = new Random();
    /**
     * Picks the power-up kind in createPowUP: 0 stop, 1 slow, anything else extra life.
     */
    private int powOption = rand.nextInt(3);

    public PlayPanel(Talrolia_2 mainVenster) {
        this.mainVenster = mainVenster;

        //menu knopje
        menuKnop = new JButton("Menu");
        menuKnop.setBackground(Color.WHITE);
        menuKnop.setPreferredSize(new Dimension(90, 30));
        menuKnop.setFont(Arial);
        menuKnop.addActionListener(this);
        add(menuKnop);

        //Pauze knopje
        Pauze = new JButton("Pause");
        Pauze.setBackground(Color.WHITE);
        Pauze.setPreferredSize(new Dimension(90, 30));
        Pauze.setFont(Arial);
        Pauze.addActionListener(this);
        add(Pauze);


        // Key events only reach this panel while it has focus.
        setFocusable(true);
        requestFocusInWindow();
        addKeyListener(this);
        // Level.list must be filled before initlvl builds the ghosts from it.
        Level.init(level);
        initlvl();
        createPowUP();
        spelTimer.start();
    }

    //Overriding keyListener
    public void keyTyped(KeyEvent arg0){
    }
    public void keyPressed(KeyEvent e){
        //reageren op arrow toetsen:
        if (e.getKeyCode() == KeyEvent.VK_RIGHT){
            keyPressedList[0] = true;
        }
        else if (e.getKeyCode() == KeyEvent.VK_DOWN){
            keyPressedList[1] = true;
        }
        else if (e.getKeyCode() == KeyEvent.VK_LEFT){
            keyPressedList[2] = true;
        }
        else if (e.getKeyCode() == KeyEvent.VK_UP) {
            keyPressedList[3] = true;
        }
    }

    /**
     * A key counts as held only between press and release; condition_stop_blockscreen relies on
     * these cleared flags to see a full release.
     */
    public void keyReleased(KeyEvent e){
        //reageren op arrow toetsen:
        if (e.getKeyCode() == KeyEvent.VK_RIGHT){
            keyPressedList[0] = false;
        }
        else if (e.getKeyCode() == KeyEvent.VK_DOWN){
            keyPressedList[1] = false;
        }
        else if (e.getKeyCode() == KeyEvent.VK_LEFT){
            keyPressedList[2] = false;
        }
        else if (e.getKeyCode() == KeyEvent.VK_UP) {
            keyPressedList[3] = false;
        }
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        // Leaving for the menu stops the game loop and saves the current total if it beats the
        // high score; a failed save is only printed.
        if (ae.getSource() == menuKnop) {
            mainVenster.switchPanel();
            spelTimer.stop();

            try {
                updateHighScore();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("File not found");
            }
        }
        else if (ae.getSource() == Pauze && !paused) {
            // The paused flag, not the button text, decides whether the Pause button stops or
            // restarts the timer.
            spelTimer.stop();
            Pauze.setText("Play");
            Pauze.setBackground(Color.ORANGE);
            paused = true;
        }
        else if (ae.getSource() == Pauze && paused){
            spelTimer.start();
            Pauze.setBackground(Color.WHITE);
            Pauze.setText("Pause");
            paused = false;
        }
        else if (ae.getSource() == spelTimer) {
            // Focus is taken back each tick so arrow keys keep working after a button click.
            grabFocus();
            repaint();
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, Talrolia_2.SCHERM_BREEDTE, Talrolia_2.SCHERM_HOOGTE);
        // While a message screen is up the game does not step: nothing moves and nothing is
        // counted.
        if (initialising()) {
            draw_initialisation(g);
        } else {
            // Ghosts and Pacman move first, then overlaps, deaths and enclosed areas are resolved,
            // so the drawing and the percentage reflect this tick's positions.
            pacman.movement(keyPressedList);
            moveGhosts();
            checkCollisionRespawn();
            killPacman();
            checkGrid();
            pacman.traceback(rooster, ghosts);
            rooster.draw(g);
            pacman.draw(g);
            drawGhosts(g);
            // Refreshed before the score text, the power-up trigger and the level-end check, which
            // all read it this tick.
            percentage = checkPercentage();
            drawscores(g);
            initPowUP();
            // Pickup is only tested while the power-up is on the field; a pickup clears
            // powUPActivated, so it is not drawn below.
            if (power.powUPActivated) {
                activatePowUP();
            }
            powUPeffect();
            if (power.powUPActivated) {
                power.draw(g, power);
            }
            checkNextLevel();
            // Runs last, so a death this tick still draws the frame before the game-over screen
            // takes over on the next tick.
            gameOver(g);
        }
    }

    public boolean initialising(){ //method that checks if new level is initialized or not
        // Keeps showing the end-of-level message until condition_stop_blockscreen sees a fresh
        // press, then loads the next level, or restarts at level 1 after a loss or after the last
        // level.
        if (initialising_level){
            if (condition_stop_blockscreen()){
                // level.value is one past the current entry in Level.vals, so with value 1 this
                // loads vals[1], the second level.
                if (pacman.lives>0 && level != Level.vals[Level.vals.length-1]){
                    newLevel(Level.vals[level.value]); //dit is dus next level, omdat index->1 //komt hier alleen als je een level hebt volbracht en dus verder wilt naar het volgende level.
                }
                else{ //game over, back to the top with this Level
                    newLevel(Level.LEVEL1); //completely new game
                    // newLevel has just added two lives, so they are set back here after it
                    // returns.
                    pacman.lives = 3; //tis al original maar mocht je dan nieuwe game starten, dan moet Pacman weer 3 lives hebben.
                    score = 0; //tis al original maar mocht je dan nieuwe game starten, dan moet score weer naar 0.
                }
                initialising_level = false;
                start_level = false;
                // Forces the key that skipped this screen to be let go before the level intro can
                // be skipped too.
                once_released = false;
            }
            return true;
        }
        else {
            if (!start_level){ //when new level is loaded, you are not allowed to move Pacman
                if (condition_stop_blockscreen()){
                    start_level = true;
                    //Now you are allowed to start the new level
                } else {
                    // Keeps the intro screen up and all movement blocked; the tick that sees the
                    // press returns false and play begins.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When once_released is false it returns false while any key is held, then latches
     * once_released once none is; after that it reports whether any key is down. Example: holding
     * RIGHT through a level end gives false until RIGHT is released, and true on the next press.
     */
    public boolean condition_stop_blockscreen(){
        if (!once_released){
            for (boolean pressed: keyPressedList){
                if (pressed){
                    return false;
                }
            }
            once_released = true; //when level is finished, keys gets released. (And when you get a new life, the keys are also set to false)
        }
        for (boolean pressed: keyPressedList){
            if (pressed){
                return true;
            }
        }
        return false;
    }

    public void newLevel(Level new_level){
        // Must run before rooster is replaced, because checkScore counts the old grid; this banks
        // the finished level's cells into score.
        score += checkScore(); //deze wordt ook later opgeteld maar om zo mooi mogelijk de checkScore te kunnen setten, doe ik t al hier.
        rooster = new Grid();
        percentage = 0;
        pacman.lives += 2; //get two lives when you started a new level
        pacman.death(rooster);

        ghosts.clear();
        // Only 0 or 1 here, so levels after the first get StopGhosts or SlowGhosts, never
        // ExtraLife.
        powOption = rand.nextInt(2);

        level = new_level;
        // Reloads Level.list for the new level before initlvl and moveGhosts read it.
        Level.init(Level.vals[new_level.value - 1]);
        // Still true from the level just played, so initlvl would not respawn overlapping ghosts.
        start_level = false;
        initlvl();
        createPowUP();
    }

    public void initlvl() {
        // Builds one ghost per entry of Level.list in the same order, which moveGhosts needs to
        // pair each entry with ghosts.get(i); each colour field keeps only the last ghost of that
        // kind.
        ghosts = new ArrayList<>();
        for (int i = 0; i < Level.list.size(); i++){
            if (Level.list.get(i) == GhostEnum.PINK){
                pinkghost = new PinkGhost();
                ghosts.add(pinkghost);
            } else if (Level.list.get(i) == GhostEnum.BLUE){
                blueghost = new BlueGhost();
                ghosts.add(blueghost);
            } else if (Level.list.get(i) == GhostEnum.ORANGE){
                orangeghost = new OrangeGhost();
                ghosts.add(orangeghost);
            } else if (Level.list.get(i) == GhostEnum.RED){
                redghost = new RedGhost();
                ghosts.add(redghost);
            } else {
                System.out.println("Error: couldn't add more ghosts");
            }
        }
        // Before a level starts, overlapping ghosts make checkCollisionRespawn call initlvl again,
        // rebuilding the whole set.
        checkCollisionRespawn();
    }

    /**
     * Draws the frozen board under the between-level message; lives are checked first, so losing
     * on the last level shows Game Over rather than the win text.
     */
    public void draw_initialisation(Graphics g){
        rooster.draw(g);
        pacman.draw(g);
        drawGhosts(g);
        drawscores(g);
        if (initialising_level) {
            if (pacman.lives == 0) {
                g.setFont(Level_Font);
                g.setColor(Color.RED);
                g.drawString("Game Over", 325, 350);
            }
            else if (level == Level.vals[Level.vals.length-1]) {
                g.setFont(Level_Font);
                g.setColor(Color.YELLOW);
                g.drawString("Congratulations! You've won.", 138, 315);
                g.drawString("Thank you for playing.",213, 385);
                try {
                    updateHighScore();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("File not found");
                }
            } else {
                g.setFont(Next_Level_Font);
                g.setColor(Color.GREEN);
                g.drawString("You've completed this level with " + percentage + "\u0025 !", 158, 350);
            }
        }
        else if (!start_level){
            g.setFont(Level_Font);
            g.setColor(Color.YELLOW);
            // Intro text shown after a level loads, until the first fresh key press.
            g.drawString("Level " + level.value + ". Let's Go !", 250, 360);
        }
    }
    /**
     * Walks Level.list with its own index i into ghosts, relying on initlvl having added the
     * ghosts in that order; every branch advances i once.
     */
    private void moveGhosts() {
        int i = 0;
        for (GhostEnum ghostType : Level.list){

            if (ghostType == GhostEnum.PINK){
                // Pink and red ghosts pass EMPTY's value to movementGhost, while blue ghosts pass
                // FILLED's value.
                ghosts.get(i).movementGhost(rooster,GridEnum.EMPTY.value);
                i++;
            }
            else if (ghostType == GhostEnum.ORANGE){
                // Orange ghosts are steered by followEdge instead of movementGhost, and the
                // power-up effects leave their speeds alone.
                OrangeGhost suborange = (OrangeGhost) ghosts.get(i);
                suborange.followEdge(suborange.chooseDirection(rooster));
                i++;
            }
            else if (ghostType == GhostEnum.RED){
                ghosts.get(i).movementGhost(rooster,GridEnum.EMPTY.value);
                i++;
            }
            else if (ghostType == GhostEnum.BLUE){
                BlueGhost subblue = (BlueGhost) ghosts.get(i);
                // Blue ghosts start 3000 px off the field; the grid cell under their position
                // shifted back by 3000 (row from y, column from x) is checked, spawnBlue is called
                // once it is FILLED, and only spawned blue ghosts move.
                if (subblue.notSpawned && rooster.grid[Talrolia_2.convertPix(subblue.y-3000)][Talrolia_2.convertPix(subblue.x-3000)] == GridEnum.FILLED) {
                    subblue.spawnBlue();
                }
                if (!subblue.notSpawned) {
                    subblue.checkNegative();
                    subblue.movementGhost(rooster,GridEnum.FILLED.value);

                }
                i++;
            }
        }
    }
    public void checkCollisionRespawn() {
        // Checks every unordered pair once, e.g. with three ghosts (0,1), (0,2), (1,2); ghosts
        // closer than one block collide during play, or are all recreated before the level starts.
        for (int counter=0;counter<ghosts.size()-1;counter++) {
            Ghost checking_ghost = ghosts.get(counter);
            for (int iterator = counter+1;iterator<ghosts.size();iterator++) {
                Ghost other_ghost = ghosts.get(iterator);
                if (Talrolia_2.distance(checking_ghost.x,other_ghost.x,checking_ghost.y,other_ghost.y)<Talrolia_2.blockSize){
                    if (start_level){
                        checking_ghost.collision(other_ghost);    
                    } else{
                        initlvl();
                    }
                    
                }    
            }
        }

    }
    /**
     * Any ghost within one block of Pacman calls death with the current grid.
     */
    public void killPacman() {
        for (Ghost ghost : ghosts) {
            if (Talrolia_2.distance(ghost.x, pacman.x, ghost.y, pacman.y) < Talrolia_2.blockSize) {
                pacman.death(rooster);
            }
        }
    }
    /**
     * pacman.path decides from Pacman's current position whether floodfill runs on the grid, given
     * the ghosts.
     */
    public void checkGrid() {
        if (pacman.path(pacman.x,pacman.y,rooster)) {
            rooster.floodfill(pacman,ghosts);
        }
    }
    private void drawGhosts(Graphics g) {

        for (Ghost ghost : ghosts) {
            ghost.draw(g);
        }
    }
    /**
     * Counts FILLED cells over 25 rows and 33 columns, subtracts 108 and scales by 660 with
     * integer division; e.g. 438 filled cells give (438-108)*100/660 = 50.
     */
    private int checkPercentage() {
        int percent = 0;
        for (int i = 0; i<25; i++) {
            for (int j = 0; j<33; j++) {
                if (rooster.grid[i][j] == GridEnum.FILLED) {
                    percent++;
                }
            }
        }
        return (percent-108)*100/660;
    }
    /**
     * Counts FILLED cells from row 1 and column 1 onward and subtracts 108; e.g. 300 counted cells
     * score 192.
     */
    private int checkScore() {
        int score = 0;
        for (int i = 1; i<25; i++) {
            for (int j = 1; j<33; j++) {
                if (rooster.grid[i][j] == GridEnum.FILLED) {
                    score++;
                }
            }
        }
        return score-108;
    }
    public void drawscores(Graphics g){
        int temp_score = score + checkScore(); //zo wordt totale score geupdate
        g.setFont(Comic_Sans);
        g.setColor(Color.YELLOW);
        g.drawString("Score: " + temp_score,235,65);
        g.drawString("Percentage: " + percentage + "/" + Talrolia_2.Completion_percentage + "\u0025",435,65);
        g.drawString("Lives: " + pacman.lives,750,65);
        g.drawString("Level: " + level.value,75,65);
    }
    /**
     * Sets the same flags as gameOver; initialising() then tells the two apart by lives and level.
     */
    public void checkNextLevel(){
        if (percentage >= Talrolia_2.Completion_percentage){
            initialising_level = true;
            once_released = false; //when finished by pressing the keys. Otherwise, level is going to be initialised in the next tick (since key is still pressed...)
        }
    }
    /**
     * Compares the full current total, banked score plus this grid, with the stored best;
     * highscore is only written when it is strictly higher.
     */
    private void updateHighScore() throws Exception { //only if player has beaten the previous high score.
        if (score + checkScore() > MenuPanel.getHighScore()) {
            highscore = score+checkScore();
            MenuPanel.saveHighScores();
        }
    }

    /**
     * Called every play tick; with no lives left it saves the score and hands over to
     * initialising(), whose restart branch resets lives and score.
     */
    public void gameOver(Graphics g) {
        if (pacman.lives == 0) //hij gaat eerst naar initializing_level
        {
            try {
                updateHighScore();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("File not found");
            }
            initialising_level = true;
            once_released = false;

        }
    }

    /**
     * Each call replaces the current power-up, dropping the old one's flags and saved speeds;
     * newLevel calls it after picking powOption.
     */
    public void createPowUP(){
        //dit aanroepen bij elk nieuw level
        if (powOption == 0)
        {
            power = new StopGhosts();
        }
        else if (powOption == 1)
        {
            power = new SlowGhosts();
        }
        else
        {
            power = new ExtraLife();
        }
    }

    public void initPowUP()
    {
        // Fires only once the percentage passes the random threshold and while powTrue holds; each
        // tick on the field uses one count, so from 150 it stays 150 ticks (7.5 s) and then is
        // gone for the level.
        if(percentage > power.randPercentage && power.powTrue)
        {
            //power-ups start 3000 pixels off screen; move them back onto the field once they appear
            if (power.x>3000 && power.y>3000) {
                power.x -= 3000;
                power.y -= 3000;
            }

            power.powUPteller--;
            power.powUPActivated=true;

            if (power.powUPteller>0)
            {
                power.powUPActivated=true;
            }
            else  //over de 150 iterations
            {
                power.powUPActivated=false;
                power.powTrue=false;
            }
        }
    }

    /**
     * Pickup happens when Pacman is within 30 px; powTrue false stops initPowUP, and powUPteller
     * is reused as the effect timer, reset to 150 ticks.
     */
    public void activatePowUP(){ //collision van de power-up met pacman
                                 //if collision -> power.powUPactivated = false && power.powEffect = true && power.powUpteller = 150
        if((Talrolia_2.distance(pacman.x, power.x, pacman.y, power.y)) < 30){
            power.powTrue = false;
            power.powUPActivated = false;
            power.powEffect = true;
            power.powUPteller = 150;
        }
    }

    /**
     * Applies the effect each active tick and once more with false on the tick the counter runs
     * out, so the effect can undo itself; after that powEffect stays false and effect is not
     * called again.
     */
    public void powUPeffect(){
        if (power.powEffect) //vlak nadat pacman powerup collide.
        {
            power.powUPteller--;
            if (power.powUPteller < 1)  //na geeffecteerd te hebben wordt powEffect false.
            {
                power.powEffect = false;
            }
            power.effect(ghosts, power.powEffect, pacman);
        }
    }

}
